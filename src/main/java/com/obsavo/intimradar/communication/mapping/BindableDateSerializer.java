/*
 * Serializes a BindableDate as the value returned by its get, so the JSON holds that value instead
 * of the wrapper; how it is written is left to the mapper's default handling.
 */
package com.obsavo.intimradar.communication.mapping;

import com.obsavo.intimradar.ui.binding.bindables.BindableDate;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class BindableDateSerializer extends JsonSerializer<BindableDate> {

    @Override
    public void serialize(BindableDate value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
        jgen.writeObject(value.get());
    }
}
