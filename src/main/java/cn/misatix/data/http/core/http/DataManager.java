package cn.misatix.data.http.core.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry to the backend. Its address is the system property api.base.url, read once when the
 * first caller asks for the instance.
 */
public class DataManager {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static DataManager instance;
    private final ApiService apiService;

    private DataManager() {
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://app.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
