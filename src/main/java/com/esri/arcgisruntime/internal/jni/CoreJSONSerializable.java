/*
 * JSON output, plus access to the unknown and unsupported JSON as CoreDictionary values.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that can be written to JSON and keeps the JSON it could not read.
 */
public interface CoreJSONSerializable {
	String toJSON();
	CoreDictionary getUnknownJSON();
	CoreDictionary getUnsupportedJSON();
}
