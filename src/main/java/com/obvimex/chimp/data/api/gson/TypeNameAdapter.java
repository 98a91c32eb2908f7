/*
 * Serialises a polymorphic type by wrapping each value of a registered class as a two-element JSON
 * array: the type name, then the object written by that class's own delegate adapter. A class
 * registered as "circle" is written as ["circle", {...}]. Reading peeks at the first token. An
 * array is read as a name followed by a body, and the name selects the adapter. Any other token,
 * and any unregistered class on writing, goes through the default adapter for T. Delegates are
 * looked up on first use and cached per TypeNameClass.
 */
package com.obvimex.chimp.data.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TypeNameAdapter<T> extends TypeAdapter<T> {
  private final TypeToken<T> typeToken;
  private final Gson gson;
  private final TypeAdapterFactory typeAdapterFactory;

  /**
   * Both lookup maps are built from the same entries, so a duplicate class or type name keeps only
   * the later entry.
   */
  private final Map<Class, TypeNameClass> classToTypeName;
  private final Map<String, TypeNameClass> typeNameToClass;
  /**
   * Cache filled lazily by getDelegateAdapter.
   */
  private final Map<TypeNameClass, TypeAdapter<?>> delegateAdapters;

  private TypeAdapter<T> defaultAdapter;

  /**
   * Passing the factory that created this adapter lets Gson return the next adapter in its chain,
   * not this one again.
   */
  TypeNameAdapter(Gson gson, TypeToken<T> typeToken, TypeAdapterFactory typeAdapterFactory, TypeNameClass... typeNameClasses) {
    this.gson = gson;
    this.typeAdapterFactory = typeAdapterFactory;
    this.typeToken = typeToken;

    classToTypeName = new HashMap<>(typeNameClasses.length);
    typeNameToClass = new HashMap<>(typeNameClasses.length);
    delegateAdapters = new HashMap<>(typeNameClasses.length);

    for (final TypeNameClass typeNameClass : typeNameClasses) {
      classToTypeName.put(typeNameClass.type, typeNameClass);
      typeNameToClass.put(typeNameClass.typeName, typeNameClass);
    }

    defaultAdapter = gson.getDelegateAdapter(typeAdapterFactory, typeToken);
  }

  /**
   * A null entry means the class or name is unregistered and falls back to defaultAdapter. If Gson
   * throws, the error is logged and null is stored and returned.
   */
  private TypeAdapter<?> getDelegateAdapter(TypeNameClass typeNameClass) {
    if (typeNameClass == null) {
      return defaultAdapter; //Default case handled by the default adapter
    }

    TypeAdapter<?> typeAdapter = delegateAdapters.get(typeNameClass);
    if (typeAdapter == null) {
      // A raw TypeToken is used because the registered class is only known as Class<?>.
      TypeToken typeToken = TypeToken.get(typeNameClass.type);
      try {
        typeAdapter = gson.getDelegateAdapter(typeAdapterFactory, typeToken);
      } catch (Throwable t) {
        //Just in case Gson can't handle this type, record an error
        Timber.e(t, "Error getting delegate adapter for %s, %s", typeNameClass.typeName, typeNameClass.type);
      }
      delegateAdapters.put(typeNameClass, typeAdapter);
    }
    return typeAdapter;
  }

  private TypeAdapter<?> getAdapterForTypeName(String typeName) {
    return getDelegateAdapter(typeNameToClass.get(typeName));
  }

  private TypeAdapter<?> getAdapterForClass(Class clazz) {
    return getDelegateAdapter(classToTypeName.get(clazz));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter out, T value) throws IOException {
    // Lookup uses the exact runtime class, so a subclass of a registered class is not matched and
    // gets the default adapter.
    final TypeAdapter<T> adapter = (TypeAdapter<T>) getAdapterForClass(value.getClass());
    final TypeNameClass typeNameClass = classToTypeName.get(value.getClass());
    if (typeNameClass == null) {
      adapter.write(out, value);
    } else {
      // The array wrapper must match what read expects: BEGIN_ARRAY, then the name string, then
      // the body.
      out.beginArray();
      out.value(typeNameClass.typeName);
      adapter.write(out, value);
      out.endArray();
    }
  }

  @Override
  public T read(JsonReader in) throws IOException {

    // Placeholder shown in the log when failure happens before a name is read.
    String typeName = "unset";

    try {

      JsonToken nextToken = in.peek();

      if (nextToken.equals(JsonToken.BEGIN_ARRAY)) {
        in.beginArray();
        typeName = in.nextString();
        // An unknown name still reads the body inside the array, using the default adapter.
        final T result = (T) getAdapterForTypeName(typeName).read(in);
        in.endArray();
        return result;
      } else {
        return defaultAdapter.read(in);
      }

    } catch (Exception e) {
      //This is the most global catch for all exceptions related to parsing the JSON for this context
      if (!(e instanceof InterruptedIOException)) {
        Timber.e(e, "Error parsing inside TypeNameAdapter for typeName %s", typeName);
      }
      throw e;
    }
  }
}
