package com.viterbi.common.net;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Stand-in for the maker's framework (not served): the HTTP api of the presenters, over
 * Retrofit and OkHttp. getByUrl and getData answer the URL's JSON, download its body.
 */
public interface ApiService {

    @GET
    Observable<Object> getByUrl(@Url String url);

    @GET
    Observable<Object> getData(@Url String url);

    @GET
    Observable<ResponseBody> download(@Url String url);

    final class Client {
        /**
         * The setting: host:port on this machine that takes the requests for the data hosts
         * that the app names.
         */
        public static final String SERVER_PROPERTY = "vtb.server";
        private static final List<String> DATA_HOSTS = Arrays.asList("resource.example", "data.example");
        private static ApiService service;

        private Client() {
        }

        public static synchronized ApiService get() {
            if (service == null) {
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request request = chain.request();
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server != null && DATA_HOSTS.contains(request.url().host())) {
                        HttpUrl target = HttpUrl.get("http://" + server);
                        request = request.newBuilder()
                                .url(request.url().newBuilder().host(target.host()).port(target.port()).build())
                                .build();
                    }
                    return chain.proceed(request);
                }).build();
                service = new Retrofit.Builder()
                        .baseUrl("http://resource.example/")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
            }
            return service;
        }
    }
}
