/*
 * Singleton Jackson mapper used for request and response bodies and for EndpointUrls parameter
 * conversion. Its settings are all applied in the constructor: lenient reading, compact writing
 * and serializers that unwrap bindable and observable fields.
 */
package com.obsavo.intimradar.communication.mapping;

import com.obsavo.intimradar.ui.binding.bindables.BindableDate;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.inject.Singleton;

@Singleton
public class CustomObjectMapper extends ObjectMapper {

    public CustomObjectMapper() {

        // Response fields with no matching property are skipped rather than failing the read.
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        // Null and empty values, and null map values, are left out of written JSON, and therefore
        // also out of URLs built by EndpointUrls.
        setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);

        SimpleModule simpleModule = new SimpleModule();
        simpleModule.addSerializer(BindableString.class, new BindableStringSerializer());
        simpleModule.addSerializer(BindableDate.class, new BindableDateSerializer());

        registerModule(simpleModule);
        registerModule(new ObservableModule());

    }

}
