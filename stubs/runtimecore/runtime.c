/*
 * Engine stand-in: the small hand-written C runtime of libruntimecore_java.so. JNI_OnLoad keeps
 * global references to the dispatcher (runtimecore.Dispatcher, which must be on the class path of
 * the loader that calls System.load) and to the box classes. The generated natives box their
 * arguments with the rc_X helpers and call the dispatcher's typed entry points through rc_callX.
 * Dispatcher.invoke calls any method of a project object through JNI, which is not bound by the
 * module system's access checks. No native thread is started here.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jclass gDisp, gObject;
static jmethodID gCall[9]; /* J I Z D F S B L V */
static const char *CODES = "JIZDFSBLV";
static jclass gBox[7];     /* J I Z D F S B */
static jmethodID gValueOf[7], gUnbox[7];

static int find(JNIEnv *e, jclass *out, const char *name) {
  jclass c = (*e)->FindClass(e, name);
  if (c == NULL) {
    fprintf(stderr, "runtimecore stand-in: class %s not found (the dispatcher must be on the class path)\n", name);
    return 0;
  }
  *out = (*e)->NewGlobalRef(e, c);
  (*e)->DeleteLocalRef(e, c);
  return 1;
}

static jobject JNICALL invoke(JNIEnv *e, jclass k, jobject target, jstring name, jstring sig, jobjectArray args) {
  const char *n = (*e)->GetStringUTFChars(e, name, NULL);
  const char *s = (*e)->GetStringUTFChars(e, sig, NULL);
  jclass c = (*e)->GetObjectClass(e, target);
  jmethodID m = c != NULL ? (*e)->GetMethodID(e, c, n, s) : NULL;
  jvalue v[32];
  jobject r = NULL;
  int i = 0;
  const char *p = s + 1;
  for (; m != NULL && *p != ')' && i < 32; i++) {
    jobject a = (*e)->GetObjectArrayElement(e, args, i);
    const char *at = strchr(CODES, *p);
    if (*p == 'L' || *p == '[') {
      v[i].l = a; /* kept as a local ref until return */
      while (*p == '[') p++;
      if (*p == 'L') p = strchr(p, ';');
    } else {
      int b = (int) (at - CODES);
      switch (*p) {
        case 'J': v[i].j = (*e)->CallLongMethod(e, a, gUnbox[b]); break;
        case 'I': v[i].i = (*e)->CallIntMethod(e, a, gUnbox[b]); break;
        case 'Z': v[i].z = (*e)->CallBooleanMethod(e, a, gUnbox[b]); break;
        case 'D': v[i].d = (*e)->CallDoubleMethod(e, a, gUnbox[b]); break;
        case 'F': v[i].f = (*e)->CallFloatMethod(e, a, gUnbox[b]); break;
        case 'S': v[i].s = (*e)->CallShortMethod(e, a, gUnbox[b]); break;
        case 'B': v[i].b = (*e)->CallByteMethod(e, a, gUnbox[b]); break;
      }
      (*e)->DeleteLocalRef(e, a);
    }
    if ((*e)->ExceptionCheck(e)) m = NULL;
    p++;
  }
  if (m != NULL && !(*e)->ExceptionCheck(e)) {
    switch (p[1]) {
      case 'V': (*e)->CallVoidMethodA(e, target, m, v); break;
      case 'L': case '[': r = (*e)->CallObjectMethodA(e, target, m, v); break;
      default: {
        jvalue x;
        const char *at = strchr(CODES, p[1]);
        int b = (int) (at - CODES);
        switch (p[1]) {
          case 'J': x.j = (*e)->CallLongMethodA(e, target, m, v); break;
          case 'I': x.i = (*e)->CallIntMethodA(e, target, m, v); break;
          case 'Z': x.z = (*e)->CallBooleanMethodA(e, target, m, v); break;
          case 'D': x.d = (*e)->CallDoubleMethodA(e, target, m, v); break;
          case 'F': x.f = (*e)->CallFloatMethodA(e, target, m, v); break;
          case 'S': x.s = (*e)->CallShortMethodA(e, target, m, v); break;
          case 'B': x.b = (*e)->CallByteMethodA(e, target, m, v); break;
        }
        if (!(*e)->ExceptionCheck(e)) r = (*e)->CallStaticObjectMethodA(e, gBox[b], gValueOf[b], &x);
      }
    }
  }
  (*e)->ReleaseStringUTFChars(e, name, n);
  (*e)->ReleaseStringUTFChars(e, sig, s);
  return r;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  static const char *boxes[7][3] = {
      {"java/lang/Long", "(J)Ljava/lang/Long;", "longValue"}, {"java/lang/Integer", "(I)Ljava/lang/Integer;", "intValue"},
      {"java/lang/Boolean", "(Z)Ljava/lang/Boolean;", "booleanValue"}, {"java/lang/Double", "(D)Ljava/lang/Double;", "doubleValue"},
      {"java/lang/Float", "(F)Ljava/lang/Float;", "floatValue"}, {"java/lang/Short", "(S)Ljava/lang/Short;", "shortValue"},
      {"java/lang/Byte", "(B)Ljava/lang/Byte;", "byteValue"}};
  static const char *rets[9] = {"J", "I", "Z", "D", "F", "S", "B", "Ljava/lang/Object;", "V"};
  JNIEnv *e;
  char name[8], sig[64];
  if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
  if (!find(e, &gDisp, "runtimecore/Dispatcher") || !find(e, &gObject, "java/lang/Object")) return JNI_ERR;
  for (int i = 0; i < 7; i++) {
    char unbox[8];
    if (!find(e, &gBox[i], boxes[i][0])) return JNI_ERR;
    gValueOf[i] = (*e)->GetStaticMethodID(e, gBox[i], "valueOf", boxes[i][1]);
    snprintf(unbox, sizeof unbox, "()%c", CODES[i]);
    gUnbox[i] = (*e)->GetMethodID(e, gBox[i], boxes[i][2], unbox);
    if (gValueOf[i] == NULL || gUnbox[i] == NULL) return JNI_ERR;
  }
  for (int i = 0; i < 9; i++) {
    snprintf(name, sizeof name, "call%c", CODES[i]);
    snprintf(sig, sizeof sig, "(I[Ljava/lang/Object;)%s", rets[i]);
    if ((gCall[i] = (*e)->GetStaticMethodID(e, gDisp, name, sig)) == NULL) return JNI_ERR;
  }
  JNINativeMethod inv = {"invoke", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
                         (void *) invoke};
  if ((*e)->RegisterNatives(e, gDisp, &inv, 1) != 0) return JNI_ERR;
  return JNI_VERSION_1_8;
}

jobjectArray rc_args(JNIEnv *e, int n) {
  return (*e)->ExceptionCheck(e) ? NULL : (*e)->NewObjectArray(e, n, gObject, NULL);
}

static void put(JNIEnv *e, jobjectArray a, int i, int b, jvalue v) {
  if (a == NULL || (*e)->ExceptionCheck(e)) return;
  jobject o = (*e)->CallStaticObjectMethodA(e, gBox[b], gValueOf[b], &v);
  if ((*e)->ExceptionCheck(e) || o == NULL) return;
  (*e)->SetObjectArrayElement(e, a, i, o);
  (*e)->DeleteLocalRef(e, o);
}

#define BOX(X, T, F, B) void rc_##X(JNIEnv *e, jobjectArray a, int i, T x) { jvalue v; v.F = x; put(e, a, i, B, v); }
BOX(J, jlong, j, 0) BOX(I, jint, i, 1) BOX(Z, jboolean, z, 2) BOX(D, jdouble, d, 3)
BOX(F, jfloat, f, 4) BOX(S, jshort, s, 5) BOX(B, jbyte, b, 6)

void rc_L(JNIEnv *e, jobjectArray a, int i, jobject x) {
  if (a != NULL && !(*e)->ExceptionCheck(e)) (*e)->SetObjectArrayElement(e, a, i, x);
}

#define CALL(X, T, N, I)                                                  \
  T rc_call##X(JNIEnv *e, int id, jobjectArray a) {                       \
    jvalue v[2];                                                          \
    T r = 0;                                                              \
    if (a == NULL || (*e)->ExceptionCheck(e)) return r;                   \
    v[0].i = id;                                                          \
    v[1].l = a;                                                           \
    r = (*e)->CallStatic##N##MethodA(e, gDisp, gCall[I], v);              \
    (*e)->DeleteLocalRef(e, a);                                           \
    return r;                                                             \
  }
CALL(J, jlong, Long, 0) CALL(I, jint, Int, 1) CALL(Z, jboolean, Boolean, 2) CALL(D, jdouble, Double, 3)
CALL(F, jfloat, Float, 4) CALL(S, jshort, Short, 5) CALL(B, jbyte, Byte, 6) CALL(L, jobject, Object, 7)

void rc_callV(JNIEnv *e, int id, jobjectArray a) {
  jvalue v[2];
  if (a == NULL || (*e)->ExceptionCheck(e)) return;
  v[0].i = id;
  v[1].l = a;
  (*e)->CallStaticVoidMethodA(e, gDisp, gCall[8], v);
  (*e)->DeleteLocalRef(e, a);
}
