/*
 * Serializes a BindableString as the value returned by its get, so the JSON holds that value
 * instead of the wrapper; CustomObjectMapper registers it for the BindableString type.
 */
package com.obsavo.intimradar.communication.mapping;

import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class BindableStringSerializer extends JsonSerializer<BindableString> {

    @Override
    public void serialize(BindableString value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
        jgen.writeObject(value.get());
    }
}
