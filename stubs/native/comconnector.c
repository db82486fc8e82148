/*
 * Stand-in for the Windows COM, OLE automation and MAPI layer that the library's native methods
 * bind to. Each function forwards its arguments to a static method of the same name in the Java
 * host (stubs/java/stub/<Class>Host) and returns its answer; a Java exception thrown there is left
 * pending, so it propagates to the caller as it is.
 */
#include <jni.h>

/* Finds the host method; on failure the lookup's exception is pending and NULL comes back. */
static jmethodID find(JNIEnv *env, const char *name, const char *method, const char *signature, jclass *host)
{
    *host = (*env)->FindClass(env, name);
    return *host == NULL ? NULL : (*env)->GetStaticMethodID(env, *host, method, signature);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_ComUtil_initializeImpl_11(JNIEnv *env, jclass self, jint a0)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "initializeImpl_1", "(I)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_ComUtil_uninitializeImpl(JNIEnv *env, jclass self)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "uninitializeImpl", "()V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_ComUtil_getFirstRunningObjectImpl__Ljava_lang_String_2(JNIEnv *env, jclass self, jstring a0)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "getFirstRunningObjectImpl", "(Ljava/lang/String;)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_ComUtil_getFirstRunningObjectImpl__I(JNIEnv *env, jclass self, jint a0)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "getFirstRunningObjectImpl", "(I)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT jlongArray JNICALL Java_com_garrelio_connector_com_ComUtil_getRunningObjectsImpl__Ljava_lang_String_2(JNIEnv *env, jclass self, jstring a0)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "getRunningObjectsImpl", "(Ljava/lang/String;)[J", &host);
    return method == NULL ? 0 : (jlongArray) (*env)->CallStaticObjectMethod(env, host, method, a0);
}

JNIEXPORT jlongArray JNICALL Java_com_garrelio_connector_com_ComUtil_getRunningObjectsImpl__I(JNIEnv *env, jclass self, jint a0)
{
    jclass host;
    jmethodID method = find(env, "stub/ComUtilHost", "getRunningObjectsImpl", "(I)[J", &host);
    return method == NULL ? 0 : (jlongArray) (*env)->CallStaticObjectMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_DispatchImpl_createDispatch(JNIEnv *env, jobject self, jstring a0)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "createDispatch", "(Ljava/lang/String;)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_DispatchImpl_queryInterfaceImpl__JLjava_lang_String_2(JNIEnv *env, jobject self, jlong a0, jstring a1)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "queryInterfaceImpl", "(JLjava/lang/String;)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_DispatchImpl_queryInterfaceImpl__JI(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "queryInterfaceImpl", "(JI)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_DispatchImpl_isInstanceOfImpl__JLjava_lang_String_2(JNIEnv *env, jobject self, jlong a0, jstring a1)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "isInstanceOfImpl", "(JLjava/lang/String;)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_DispatchImpl_isInstanceOfImpl__JI(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "isInstanceOfImpl", "(JI)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0, a1);
}

JNIEXPORT jintArray JNICALL Java_com_garrelio_connector_com_DispatchImpl_getIdsOfNamesImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jobjectArray a2, jboolean a3)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "getIdsOfNamesImpl", "(JI[Ljava/lang/String;Z)[I", &host);
    return method == NULL ? 0 : (jintArray) (*env)->CallStaticObjectMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_DispatchImpl_invokeImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3, jobjectArray a4)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "invokeImpl", "(JIII[Lcom/garrelio/connector/com/Variant;)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1, a2, a3, a4);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_DispatchImpl_releaseImpl(JNIEnv *env, jclass self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/DispatchImplHost", "releaseImpl", "(J)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_MapiManager_initializeImpl(JNIEnv *env, jobject self)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiManagerHost", "initializeImpl", "()J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiManager_uninitializeImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiManagerHost", "uninitializeImpl", "(J)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_MapiPropImpl_getIdFromNameImpl__JJLjava_lang_String_2Z(JNIEnv *env, jobject self, jlong a0, jlong a1, jstring a2, jboolean a3)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "getIdFromNameImpl", "(JJLjava/lang/String;Z)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_MapiPropImpl_getIdFromNameImpl__JJ_3BIZ(JNIEnv *env, jobject self, jlong a0, jlong a1, jbyteArray a2, jint a3, jboolean a4)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "getIdFromNameImpl", "(JJ[BIZ)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0, a1, a2, a3, a4);
}

JNIEXPORT jstring JNICALL Java_com_garrelio_connector_com_MapiPropImpl_getNameFromIdImpl(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "getNameFromIdImpl", "(JJI)Ljava/lang/String;", &host);
    return method == NULL ? 0 : (jstring) (*env)->CallStaticObjectMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropImpl_deletePropertyImpl(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "deletePropertyImpl", "(JJI)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropImpl_setPropertyImpl(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2, jlong a3)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "setPropertyImpl", "(JJIJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_MapiPropImpl_getPropertyImpl(JNIEnv *env, jobject self, jlong a0, jlong a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "getPropertyImpl", "(JJI)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropImpl_saveChangesImpl(JNIEnv *env, jobject self, jlong a0, jlong a1, jlong a2)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "saveChangesImpl", "(JJJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropImpl_releaseImpl(JNIEnv *env, jclass self, jlong a0, jlong a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropImplHost", "releaseImpl", "(JJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_createPropertyValue(JNIEnv *env, jobject self)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "createPropertyValue", "()J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method);
}

JNIEXPORT jstring JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getStringImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getStringImpl", "(J)Ljava/lang/String;", &host);
    return method == NULL ? 0 : (jstring) (*env)->CallStaticObjectMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setStringImpl(JNIEnv *env, jobject self, jlong a0, jstring a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setStringImpl", "(JLjava/lang/String;)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setBooleanImpl(JNIEnv *env, jobject self, jlong a0, jboolean a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setBooleanImpl", "(JZ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getBooleanImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getBooleanImpl", "(J)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setByteImpl(JNIEnv *env, jobject self, jlong a0, jbyte a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setByteImpl", "(JB)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jbyte JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getByteImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getByteImpl", "(J)B", &host);
    return method == NULL ? 0 : (*env)->CallStaticByteMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setShortImpl(JNIEnv *env, jobject self, jlong a0, jshort a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setShortImpl", "(JS)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jshort JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getShortImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getShortImpl", "(J)S", &host);
    return method == NULL ? 0 : (*env)->CallStaticShortMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setIntImpl(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setIntImpl", "(JI)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getIntImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getIntImpl", "(J)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setDoubleImpl(JNIEnv *env, jobject self, jlong a0, jdouble a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setDoubleImpl", "(JD)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jdouble JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getDoubleImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getDoubleImpl", "(J)D", &host);
    return method == NULL ? 0 : (*env)->CallStaticDoubleMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setFloatImpl(JNIEnv *env, jobject self, jlong a0, jfloat a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setFloatImpl", "(JF)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jfloat JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getFloatImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getFloatImpl", "(J)F", &host);
    return method == NULL ? 0 : (*env)->CallStaticFloatMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_setDateImpl(JNIEnv *env, jobject self, jlong a0, jlong a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "setDateImpl", "(JJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_getDateImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "getDateImpl", "(J)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_MapiPropertyValueImpl_releaseImpl(JNIEnv *env, jclass self, jlong a0, jlong a1)
{
    jclass host;
    jmethodID method = find(env, "stub/MapiPropertyValueImplHost", "releaseImpl", "(JJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_createSafeArray(JNIEnv *env, jobject self, jint a0, jintArray a1, jintArray a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "createSafeArray", "(I[I[I)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getLowerBoundImpl(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getLowerBoundImpl", "(JI)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0, a1);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getUpperBoundImpl(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getUpperBoundImpl", "(JI)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setBooleanValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jboolean a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setBooleanValueImpl", "(JIIZ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setByteValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jbyte a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setByteValueImpl", "(JIIB)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setIntValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jint a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setIntValueImpl", "(JIII)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setDoubleValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jdouble a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setDoubleValueImpl", "(JIID)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setCurrencyValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jlong a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setCurrencyValueImpl", "(JIIJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setDateValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jdouble a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setDateValueImpl", "(JIID)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_setStringValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2, jstring a3)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "setStringValueImpl", "(JIILjava/lang/String;)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1, a2, a3);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getBooleanValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getBooleanValueImpl", "(JII)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jbyte JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getByteValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getByteValueImpl", "(JII)B", &host);
    return method == NULL ? 0 : (*env)->CallStaticByteMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getIntValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getIntValueImpl", "(JII)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jdouble JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getDoubleValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getDoubleValueImpl", "(JII)D", &host);
    return method == NULL ? 0 : (*env)->CallStaticDoubleMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getCurrencyValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getCurrencyValueImpl", "(JII)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jdouble JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getDateValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getDateValueImpl", "(JII)D", &host);
    return method == NULL ? 0 : (*env)->CallStaticDoubleMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jstring JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getStringValueImpl(JNIEnv *env, jobject self, jlong a0, jint a1, jint a2)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getStringValueImpl", "(JII)Ljava/lang/String;", &host);
    return method == NULL ? 0 : (jstring) (*env)->CallStaticObjectMethod(env, host, method, a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_SafeArrayImpl_getVariantTypeImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/SafeArrayImplHost", "getVariantTypeImpl", "(J)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_VariantImpl_createImpl(JNIEnv *env, jobject self)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "createImpl", "()J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setIntImpl(JNIEnv *env, jobject self, jlong a0, jint a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setIntImpl", "(JI)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setDoubleImpl(JNIEnv *env, jobject self, jlong a0, jdouble a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setDoubleImpl", "(JD)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setBooleanImpl(JNIEnv *env, jobject self, jlong a0, jboolean a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setBooleanImpl", "(JZ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setStringImpl(JNIEnv *env, jobject self, jlong a0, jstring a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setStringImpl", "(JLjava/lang/String;)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setDateImpl(JNIEnv *env, jobject self, jlong a0, jdouble a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setDateImpl", "(JD)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setDispatchImpl(JNIEnv *env, jobject self, jlong a0, jlong a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setDispatchImpl", "(JJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setSafeArrayImpl(JNIEnv *env, jobject self, jlong a0, jlong a1)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setSafeArrayImpl", "(JJ)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0, a1);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_VariantImpl_getVariantTypeImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getVariantTypeImpl", "(J)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_setNullImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "setNullImpl", "(J)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_VariantImpl_getIntImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getIntImpl", "(J)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_VariantImpl_getBooleanImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getBooleanImpl", "(J)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0);
}

JNIEXPORT jstring JNICALL Java_com_garrelio_connector_com_VariantImpl_getStringImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getStringImpl", "(J)Ljava/lang/String;", &host);
    return method == NULL ? 0 : (jstring) (*env)->CallStaticObjectMethod(env, host, method, a0);
}

JNIEXPORT jdouble JNICALL Java_com_garrelio_connector_com_VariantImpl_getDateImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getDateImpl", "(J)D", &host);
    return method == NULL ? 0 : (*env)->CallStaticDoubleMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_VariantImpl_getDispatchImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getDispatchImpl", "(J)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT jlong JNICALL Java_com_garrelio_connector_com_VariantImpl_getUnknownImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getUnknownImpl", "(J)J", &host);
    return method == NULL ? 0 : (*env)->CallStaticLongMethod(env, host, method, a0);
}

JNIEXPORT jint JNICALL Java_com_garrelio_connector_com_VariantImpl_getAsIntImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getAsIntImpl", "(J)I", &host);
    return method == NULL ? 0 : (*env)->CallStaticIntMethod(env, host, method, a0);
}

JNIEXPORT jboolean JNICALL Java_com_garrelio_connector_com_VariantImpl_getAsBooleanImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getAsBooleanImpl", "(J)Z", &host);
    return method == NULL ? 0 : (*env)->CallStaticBooleanMethod(env, host, method, a0);
}

JNIEXPORT jstring JNICALL Java_com_garrelio_connector_com_VariantImpl_getAsStringImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getAsStringImpl", "(J)Ljava/lang/String;", &host);
    return method == NULL ? 0 : (jstring) (*env)->CallStaticObjectMethod(env, host, method, a0);
}

JNIEXPORT jdouble JNICALL Java_com_garrelio_connector_com_VariantImpl_getAsDateImpl(JNIEnv *env, jobject self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "getAsDateImpl", "(J)D", &host);
    return method == NULL ? 0 : (*env)->CallStaticDoubleMethod(env, host, method, a0);
}

JNIEXPORT void JNICALL Java_com_garrelio_connector_com_VariantImpl_releaseImpl(JNIEnv *env, jclass self, jlong a0)
{
    jclass host;
    jmethodID method = find(env, "stub/VariantImplHost", "releaseImpl", "(J)V", &host);
    if (method != NULL) (*env)->CallStaticVoidMethod(env, host, method, a0);
}
