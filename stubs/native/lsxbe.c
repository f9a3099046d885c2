/*
 * Stand-in for the server's native runtime (liblsxbe): the four JNI functions NotesThread calls.
 * It keeps a per-thread count of initialisations, so a term without an init is visible: the count
 * goes below zero and a message is printed on stderr.
 */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>
#include <sys/syscall.h>

static __thread int initCount = 0;
static int loaded = 0;

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesLoad(JNIEnv *env, jclass cls, jboolean createSem)
{
	loaded = 1;
}

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesInitThread(JNIEnv *env, jclass cls)
{
	initCount++;
}

JNIEXPORT void JNICALL Java_lotus_domino_NotesThread_NnotesTermThread(JNIEnv *env, jclass cls)
{
	if (--initCount < 0)
		fprintf(stderr, "lsxbe: thread %ld terminated without init (count %d)\n", (long) syscall(SYS_gettid), initCount);
}

JNIEXPORT jint JNICALL Java_lotus_domino_NotesThread_NnotesGetNativeThreadID(JNIEnv *env, jclass cls)
{
	return (jint) syscall(SYS_gettid);
}
