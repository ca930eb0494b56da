/*
 * Maps JSON text onto a new instance of a class by reflection. Each non-static field declared on
 * the class itself is looked up by its name and set with the JSON getter for its type. Fields that
 * the JSON does not name keep their defaults.
 */
package com.huawei.agconnect.function.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonMapper {
  /**
   * Builds a new object of the type and fills each of its fields that the JSON object names.
   * A value of another kind than the field throws JSONException.
   */
  public static <T> T fromJson(String json, Class<T> type)
      throws IllegalAccessException, InstantiationException, JSONException {
    if (json == null) {
      throw new JSONException("no value");
    }
    JSONObject object = new JSONObject(json);
    T result = type.newInstance();
    for (Field field : type.getDeclaredFields()) {
      String name = field.getName();
      if (Modifier.isStatic(field.getModifiers()) || !object.has(name)) {
        continue;
      }
      // Without this, a private field, or a package-private one in another package, makes set
      // throw IllegalAccessException.
      field.setAccessible(true);
      Class<?> fieldType = field.getType();
      if (fieldType == int.class || fieldType == Integer.class) {
        field.set(result, object.getInt(name));
      } else if (fieldType == long.class || fieldType == Long.class) {
        field.set(result, object.getLong(name));
      } else if (fieldType == double.class || fieldType == Double.class) {
        field.set(result, object.getDouble(name));
      } else if (fieldType == boolean.class || fieldType == Boolean.class) {
        field.set(result, object.getBoolean(name));
      } else if (fieldType == String.class) {
        field.set(result, object.getString(name));
      } else if (fieldType.isInstance(object.get(name))) {
        field.set(result, object.get(name));
      } else {
        throw new JSONException(name + " is not a " + fieldType.getSimpleName());
      }
    }
    return result;
  }
}
