/*
 * Builds one Retrofit client with a Gson converter and exposes its ApiService proxy; callers go
 * through getInstance().getApiService(), which creates the instance on first use and reuses it
 * afterwards.
 */
package pe.garrerix.fallingrocks.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceClient {

    /** System property that points the client at another server, such as the stand-in in stubs/. */
    public static final String BASE_URL_PROPERTY = "promo.server.url";

    private static ApiServiceClient INSTANCE;
    private ApiService apiService;
    private Retrofit retrofit;

    public ApiServiceClient() {
        // The base URL comes from the promo.server.url system property, read only here, so it must
        // be set before the first getInstance call.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.promo-service.example/game/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiServiceClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiServiceClient();
        }
        return INSTANCE;
    }

    public ApiService getApiService() {
        return apiService;
    }

}
