package com.ixretro.teenagerapp.http.util;

import com.google.gson.Gson;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.RetrofitUtil;
import com.ixretro.teenagerapp.http.restful.Api;
import com.ixretro.teenagerapp.http.restful.RetrofitProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls the {@link Api} method named by the first argument with the remaining arguments in
 * order (path ids, token header, query map or body), on the io thread, and hands the answer to
 * the listener on the main thread. A parameter map given for a typed @Body is converted to that
 * type. An answer with code 401 (token no longer valid) also posts EventBusBean(0, 0), which
 * IndexActivity turns into "login expired" + the login screen; the listener still gets the
 * answer so the caller can close its progress dialog.
 */
public class HttpUitls {
    public static final int CODE_TOKEN_INVALID = 401;
    private static final Gson GSON = new Gson();

    public static <T> void onGet(String api, OnResponeListener<T> listener, String a, String b, String c, String d) {
        call(false, api, listener, a, b, c, d);
    }

    public static <T> void onGet(String api, OnResponeListener<T> listener, String a, String b, LinkedHashMap<String, String> map) {
        call(false, api, listener, a, b, map);
    }

    public static <T> void onGet(String api, OnResponeListener<T> listener, String a, LinkedHashMap<String, String> map) {
        call(false, api, listener, a, map);
    }

    public static <T> void onGet(String api, OnResponeListener<T> listener, LinkedHashMap<String, String> map) {
        call(false, api, listener, map);
    }

    public static void onPost(String api, OnResponeListener<PostSuccBean> listener, String a, String b, LinkedHashMap<String, String> body) {
        call(true, api, listener, a, b, body);
    }

    public static <T> void onPost(String api, OnResponeListener<T> listener, String a, LinkedHashMap<String, String> body) {
        call(true, api, listener, a, body);
    }

    public static <T> void onPost(String api, OnResponeListener<T> listener, LinkedHashMap<String, String> body) {
        call(true, api, listener, body);
    }

    public static <T> void onPost(String api, OnResponeListener<T> listener, MultipartBody body) {
        call(true, api, listener, body);
    }

    @SuppressWarnings("unchecked")
    private static <T> void call(boolean post, String name, OnResponeListener<T> listener, Object... args) {
        Observable<T> observable;
        try {
            Method method = find(post, name, args);
            Class<?>[] types = method.getParameterTypes();
            Object[] values = args.clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof Map && !types[i].isInstance(values[i])) {
                    values[i] = GSON.fromJson(GSON.toJsonTree(values[i]), types[i]);
                }
            }
            observable = (Observable<T>) method.invoke(RetrofitProvider.Factory.getApiService(), values);
        } catch (InvocationTargetException e) {
            observable = Observable.error(e.getCause());
        } catch (Exception e) {
            observable = Observable.error(e);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(HttpUitls::checkToken)
                .doOnError(e -> {
                    if (e instanceof HttpException && ((HttpException) e).code() == CODE_TOKEN_INVALID) {
                        postTokenInvalid();
                    }
                })
                .subscribe(new RetrofitUtil<T>().setOnResponeListener(listener));
    }

    /**
     * The Api method of that name taking as many arguments; among overloads the one whose
     * parameters take the arguments (a map may become a @Body) and whose verb matches.
     */
    private static Method find(boolean post, String name, Object[] args) throws NoSuchMethodException {
        Method best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Method m : Api.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != args.length) continue;
            int score = m.isAnnotationPresent(POST.class) == post ? 0 : 2;
            for (int i = 0; i < args.length && score < Integer.MAX_VALUE; i++) {
                if (args[i] == null || types[i].isInstance(args[i])) continue;
                score = args[i] instanceof Map && isBody(m.getParameterAnnotations()[i]) ? score + 1 : Integer.MAX_VALUE;
            }
            if (score < bestScore) {
                best = m;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException("Api." + name + " taking " + args.length + " such arguments");
        }
        return best;
    }

    private static boolean isBody(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof Body) return true;
        }
        return false;
    }

    private static void checkToken(Object answer) {
        if (answer == null) return;
        try {
            Object code = answer.getClass().getField("code").get(answer);
            if (code instanceof Integer && (Integer) code == CODE_TOKEN_INVALID) {
                postTokenInvalid();
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // answers without a code (ResponseBody, WeChat) are not checked
        }
    }

    private static void postTokenInvalid() {
        EventBus.getDefault().post(new EventBusBean<String>(0, 0, null));
    }
}
