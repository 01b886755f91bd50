/*
 * Stand-in for the game's native library (a host, not rebuilt here). It implements the native
 * methods of com.td.PlatformUtils by printing each call and its arguments through Java's
 * System.out, so that its lines interleave with the Java side's. Password and session show as ***.
 */
#include <jni.h>
#include <stdio.h>

static void print(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jclass printStream = (*env)->GetObjectClass(env, out);
	jmethodID println = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
	jstring text = (*env)->NewStringUTF(env, line);
	(*env)->CallVoidMethod(env, out, println, text);
}

/* Prints the format with the argument in place of its one %s; a null argument prints as null. */
static void printCall(JNIEnv *env, const char *format, jstring arg)
{
	char line[1024];
	const char *chars = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
	snprintf(line, sizeof line, format, chars ? chars : "null");
	if (chars)
		(*env)->ReleaseStringUTFChars(env, arg, chars);
	print(env, line);
}

JNIEXPORT void JNICALL Java_com_td_PlatformUtils_nativeLogin(JNIEnv *env, jclass cls,
		jstring account, jstring password, jstring session)
{
	printCall(env, "native nativeLogin account = %s password = *** session = ***", account);
}

JNIEXPORT void JNICALL Java_com_td_PlatformUtils_nativeSetPlatform(JNIEnv *env, jclass cls, jstring name)
{
	printCall(env, "native nativeSetPlatform %s", name);
}

JNIEXPORT void JNICALL Java_com_td_PlatformUtils_nativeLoginout(JNIEnv *env, jclass cls)
{
	print(env, "native nativeLoginout");
}

JNIEXPORT void JNICALL Java_com_td_PlatformUtils_nativeSaveScreen(JNIEnv *env, jclass cls, jstring data)
{
	printCall(env, "native nativeSaveScreen %s", data);
}
