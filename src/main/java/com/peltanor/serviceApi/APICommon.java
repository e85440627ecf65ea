package com.peltanor.serviceApi;

/** Holds the backend's base URL (the one address setting) and the app's single APIInterface. */
public class APICommon {

    public static final String BASE_URL = "http://localhost:18080/";

    private static APIInterface apiInterface;

    public static synchronized APIInterface getInstance() {
        if (apiInterface == null) {
            apiInterface = RequestClient.getClient(BASE_URL).create(APIInterface.class);
        }
        return apiInterface;
    }
}
