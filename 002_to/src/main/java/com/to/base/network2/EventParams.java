/*
 * Builds the parameter map of one event report. The builder stores each value under its key
 * (eventId, b1..b13) in a LinkedHashMap. build copies that map, so setter calls made later do not
 * change an EventParams already built. getParams copies it again, so SdkApi.reportDotAction can
 * add userId without touching the stored params.
 */
package com.to.base.network2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event report: its event id and the params b1..b13 as SdkApi.reportDotAction sends them.
 */
public class EventParams {

    private final Map<String, Object> params;

    private EventParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        // Insertion order survives here, but it is lost once SdkApi merges these params into its
        // sorted TreeMap before signing.
        return new LinkedHashMap<>(params);
    }

    public static class EventParamsBuilder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        public EventParamsBuilder setEventId(String eventId) {
            params.put("eventId", eventId);
            return this;
        }

        /**
         * Null or empty values are kept in the map; SdkApi drops them before signing, so they are
         * never sent.
         */
        public EventParamsBuilder setParam1(String param) {
            params.put("b1", param);
            return this;
        }

        public EventParamsBuilder setParam2(String param) {
            params.put("b2", param);
            return this;
        }

        public EventParamsBuilder setParam3(String param) {
            params.put("b3", param);
            return this;
        }

        public EventParamsBuilder setParam4(String param) {
            params.put("b4", param);
            return this;
        }

        public EventParamsBuilder setParam6(String param) {
            params.put("b6", param);
            return this;
        }

        public EventParamsBuilder setParam7(String param) {
            params.put("b7", param);
            return this;
        }

        public EventParamsBuilder setParam8(String param) {
            params.put("b8", param);
            return this;
        }

        public EventParamsBuilder setParam10(String param) {
            params.put("b10", param);
            return this;
        }

        public EventParamsBuilder setParam11(String param) {
            params.put("b11", param);
            return this;
        }

        public EventParamsBuilder setParam12(String param) {
            params.put("b12", param);
            return this;
        }

        public EventParamsBuilder setParam13(String param) {
            params.put("b13", param);
            return this;
        }

        public EventParams build() {
            // A key set twice keeps its last value: setParam1("a").setParam1("b") builds {b1=b}.
            return new EventParams(new LinkedHashMap<>(params));
        }
    }
}
