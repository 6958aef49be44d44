/* Stand-in for the game's native engine (libgame.so): each call only logs, with tag "game" through
 * android.util.Log as native code logs to logcat, what the engine was handed. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *call, jstring arg)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "game");
	const char *s = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
	char line[512];
	snprintf(line, sizeof line, "%s %s", call, s);
	if (arg)
		(*env)->ReleaseStringUTFChars(env, arg, s);
	(*env)->CallStaticIntMethod(env, log, d, tag, (*env)->NewStringUTF(env, line));
}

static void sayInt(JNIEnv *env, const char *call, jint arg)
{
	char s[16];
	snprintf(s, sizeof s, "%d", (int) arg);
	say(env, call, (*env)->NewStringUTF(env, s));
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_bigship2_logSms(JNIEnv *env, jclass c, jint rst)
{
	sayInt(env, "logSms", rst);
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_bigship2_setShop(JNIEnv *env, jclass c, jint i)
{
	sayInt(env, "setShop", i);
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_bigship2_setLogin(JNIEnv *env, jclass c, jstring rst)
{
	say(env, "setLogin", rst);
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_bigship2_setMusic(JNIEnv *env, jclass c, jint m)
{
	sayInt(env, "setMusic", m);
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_JniTestHelper_setPackageName(JNIEnv *env, jclass c, jstring name)
{
	say(env, "setPackageName", name);
}

JNIEXPORT void JNICALL Java_com_raldanex_bigship_JniTestHelper_exitApp(JNIEnv *env, jclass c)
{
	say(env, "exitApp", NULL);
}
