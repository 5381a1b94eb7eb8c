package api;

import app.helper.AppUtils;
import app.http.HttpClientHolder;

import com.ralrenia.cache.utils.GsonUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MovieApi through Retrofit: each call is a POST of its fields (form-encoded, or multipart) to its
 * path, answered as JSON that Gson reads into the method's result type. The request runs, on the
 * subscribing thread, once per subscriber. Its path is sent under AppUtils.getBaseUrl() as it is when
 * the request is made (the route the splash chose), so Retrofit's own base URL only anchors the path.
 */
public final class ApiService {
    private static final MovieApi API = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .callFactory(request -> HttpClientHolder.post(AppUtils.getBaseUrl(), request.url().encodedPath(), request.body()))
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MovieApi.class);

    private ApiService() {
    }

    public static MovieApi get() {
        return API;
    }

    public static MovieApi getInstance() {
        return API;
    }

    public static MovieApi instance() {
        return API;
    }

    public static MovieApi getApi() {
        return API;
    }
}
