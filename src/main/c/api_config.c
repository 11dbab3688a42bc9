/* The app's native part: hands AppConfig the API server's base URL, fixed at build time
 * (pom property api.server.url, passed by tools/prepare-android.sh as API_SERVER_URL). */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_zenrelin_app_AppConfig_getApiServerUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, API_SERVER_URL);
}
