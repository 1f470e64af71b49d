/*
 * Jackson module that lets ObservableField properties appear in JSON as their bare contained
 * value. Serializing writes the wrapped value. Deserializing first goes through createContextual,
 * which picks the field's type argument, then reads that type and wraps it, turning numeric zero
 * into an empty field.
 */
package com.obsavo.intimradar.communication.mapping;

import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public class ObservableModule extends SimpleModule {

	private static final long serialVersionUID = 1L;

	public ObservableModule() {

		addSerializer(new ObservableSerializer());
		addDeserializer(ObservableField.class, new ObservableDeserializer());
	}

	/**
	 * A serializer for the ObservableField.
	 */
	private static class ObservableSerializer extends StdSerializer<ObservableField<?>> {

		ObservableSerializer() {
			super(ObservableField.class, true);
		}

		@Override
		public void serialize(ObservableField<?> value, JsonGenerator generator, SerializerProvider provider)
				throws IOException, JsonProcessingException {
			generator.writeObject(value.get());
		}

	}

	/**
	 * A deserializer for the ObservableField.
	 */
	private static class ObservableDeserializer extends StdDeserializer<ObservableField<?>>
			implements ContextualDeserializer {

		private static final long serialVersionUID = 1L;
		private Class<?> targetClass;

		ObservableDeserializer() {
			super(ObservableField.class);
		}

		@Override
		public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property)
				throws JsonMappingException {

			// For a property declared as ObservableField<Integer>, containedType(0) gives Integer.
			// A new instance is returned when the class differs because the registered instance is
			// shared across properties.
			if (property != null) {
				JavaType targetType = property.getType().containedType(0);
				Class<?> target = targetType.getRawClass();
				if (targetClass != target) {
					ObservableDeserializer d = new ObservableDeserializer();
					d.targetClass = target;
					return d;
				}
			}
			return this;
		}

		@Override
		public ObservableField<?> deserialize(JsonParser p, DeserializationContext ctxt)
				throws IOException, JsonProcessingException {

			ObservableField<?> result = new ObservableField<Object>(p.readValueAs(targetClass));

			// intValue truncates, so 0 and also 0.4 leave the field holding null.
			if (result.get() instanceof Number && ((Number) result.get()).intValue() == 0) {
				result.set(null);
			}

			return result;
		}

		@Override
		public ObservableField<?> getNullValue() {
			return null;
		}

	}
}
