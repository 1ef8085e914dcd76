/* Stand-in for the game's native library cocos2dcpp (the Cocos2d-x C++ side). Each call writes what it
 * received to stderr and keeps it in the system property cocos2dcpp.<method>. */
#include <jni.h>
#include <stdio.h>

static void received(JNIEnv *env, const char *method, jstring num) {
    const char *text = (*env)->GetStringUTFChars(env, num, NULL);
    fprintf(stderr, "cocos2dcpp %s(%s)\n", method, text);
    (*env)->ReleaseStringUTFChars(env, num, text);
    char key[32];
    snprintf(key, sizeof key, "cocos2dcpp.%s", method);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    (*env)->CallStaticObjectMethod(env, system, set, (*env)->NewStringUTF(env, key), num);
}

JNIEXPORT void JNICALL Java_com_tellanex_hlhdx_HappyFish_test1(JNIEnv *env, jobject self, jstring num) {
    received(env, "test1", num);
}

JNIEXPORT void JNICALL Java_com_tellanex_hlhdx_HappyFish_test2(JNIEnv *env, jobject self, jstring num) {
    received(env, "test2", num);
}
