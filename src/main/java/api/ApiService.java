package api;

import app.helper.AppUtils;
import app.http.HttpClientHolder;

import com.ralrenia.cache.utils.GsonUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import nd.d;
import ng.c_2;
import ng.l_2;
import ng.o_2;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns MovieApi into requests: each call is a POST of its fields (form-encoded, or multipart for
 * l_2 methods) to its o_2 path under AppUtils.getBaseUrl(), answered as JSON that Gson reads into
 * the method's result type. The request runs, on the subscribing thread, once per subscriber.
 */
public final class ApiService implements InvocationHandler {
    private static final MovieApi API = (MovieApi) Proxy.newProxyInstance(MovieApi.class.getClassLoader(),
            new Class<?>[]{MovieApi.class}, new ApiService());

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

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new ApiCall<>(method, args == null ? new Object[0] : args, type);
    }

    static RequestBody body(Method method, Object[] args) {
        Annotation[][] annotations = method.getParameterAnnotations();
        if (method.isAnnotationPresent(l_2.class)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object arg : args) {
                multipart.addPart((MultipartBody.Part) arg);
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof c_2 && args[i] != null) {
                    form.add(((c_2) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        return form.build();
    }

    static final class ApiCall<T> extends d<T> {
        private final Method method;
        private final Object[] args;
        private final Type type;

        ApiCall(Method method, Object[] args, Type type) {
            this.method = method;
            this.args = args;
            this.type = type;
        }

        @Override
        public void e(Observer<? super T> observer) {
            Call call;
            try {
                call = HttpClientHolder.post(AppUtils.getBaseUrl(), method.getAnnotation(o_2.class).value(), body(method, args));
            } catch (RuntimeException e) {
                observer.onSubscribe(Disposables.disposed());
                observer.onError(e);
                return;
            }
            Disposable disposable = Disposables.fromAction(call::cancel);
            observer.onSubscribe(disposable);
            if (disposable.isDisposed()) {
                return;
            }
            T value;
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                value = GsonUtils.getGson().fromJson(responseBody.string(), type);
                if (value == null) {
                    throw new IOException("empty reply from " + method.getName());
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (!disposable.isDisposed()) {
                    observer.onError(t);
                }
                return;
            }
            if (!disposable.isDisposed()) {
                observer.onNext(value);
            }
            if (!disposable.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
