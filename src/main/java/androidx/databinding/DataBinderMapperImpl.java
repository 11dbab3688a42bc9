package androidx.databinding;

// Generated into the app by the Android build: data binding's entry point, joining the app's mapper
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app package's mapper is the only one merged in here.
    addMapper(new com.zenrelin.app.DataBinderMapperImpl());
  }
}
