/* Stand-in for the game's native library libcrazyboom: prints each pay result it receives on Java's System.out. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_cn_zaltelor_FeedMe_Main_returnPayResult(JNIEnv *env, jclass main, jint lvl, jint resultCode)
{
	char line[64];
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	snprintf(line, sizeof line, "returnPayResult(%d, %d)", (int) lvl, (int) resultCode);
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}
