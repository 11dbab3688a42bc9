package androidx.databinding;

// Generated into the app by the Android build; the app declares no binding adapters
public interface DataBindingComponent {
}
