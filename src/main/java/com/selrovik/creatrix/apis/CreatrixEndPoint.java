/*
 * Builds Retrofit services whose base URL and access token come from the shared PreferenceManager,
 * each over a freshly built OkHttp client with 120-second timeouts. The client's interceptor sends
 * the token as both an Authorization and a token header. On a 401 it calls the refresh endpoint
 * synchronously, stores the new tokens and the profile decoded from the ID token's JWT payload
 * through saveUserDetail, then retries once with the stored access token. On a redirect it follows
 * the Location once, dropping both credential headers when the origin changes. Devices below API
 * 22 are also set up for TLS 1.2.
 */
package com.selrovik.creatrix.apis;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.selrovik.creatrix.main.modules.dashboard.model.Profile;
import com.selrovik.creatrix.main.modules.login.model.LoginResponse;
import com.selrovik.creatrix.main.modules.login.model.LoginWebService;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CreatrixEndPoint {

    /**
     * Shared store that every service builder reads and that saveUserDetail writes after a
     * refresh; every method assumes it is non-null.
     */
    PreferenceManager preferenceManager;

    public CreatrixEndPoint(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Reads the stored base URL and access token at call time. The token is captured inside the
     * client, so only the 401 retry picks up a newer stored token.
     */
    public <T> T getPostService(Class<T> postServiceClass) {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(this.preferenceManager.getBaseUrl())
                        .client(getClient(this.preferenceManager.getACCESSTOKEN()))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        return retrofit.create(postServiceClass);
    }

    /**
     * Either override may be null, and then the stored base URL or access token is used in its
     * place.
     */
    public <T> T getPostService(Class<T> postServiceClass, String baseUrl, String accessToken) {

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseUrl == null ? this.preferenceManager.getBaseUrl() : baseUrl)
                        .client(getClient(accessToken == null ? this.preferenceManager.getACCESSTOKEN() : accessToken))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        return retrofit.create(postServiceClass);
    }

    /**
     * Same setup as the first overload, but it returns the Retrofit instance so several service
     * interfaces can share one authenticated client.
     */
    public Retrofit getPostService() {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(this.preferenceManager.getBaseUrl())
                        .client(getClient(this.preferenceManager.getACCESSTOKEN()))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * No client is set, so Retrofit uses a default OkHttp client with no credential headers, no
     * 401 refresh, and no custom timeouts or TLS setup.
     */
    public Retrofit getPostServiceNew() {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(this.preferenceManager.getBaseUrl())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Has no custom client, so a 401 from the refresh endpoint cannot re-enter the refreshing
     * interceptor. With no call adapter, services built here must return Call and be run with
     * execute.
     */
    public Retrofit getRefreshTokenService() {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(this.preferenceManager.getBaseUrl())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }


    /**
     * With serializeNulls, Gson writes null fields as explicit JSON nulls instead of leaving them
     * out.
     */
    public Retrofit getPostServiceSerializeNulls() {
        GsonBuilder gsonB = new GsonBuilder();
        gsonB.serializeNulls();
        Gson gson = gsonB.create();
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(this.preferenceManager.getBaseUrl())
                        .client(getClient(this.preferenceManager.getACCESSTOKEN()))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Each call builds a new client. If token is null, requests go out without credential headers
     * until a 401 retry adds the stored ones.
     */
    private OkHttpClient getClient(final String token) {
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
        // No response cache, so every call goes to the network.
        okhttpClientBuilder.cache(null);

        okhttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();

                if (token != null) {
                    builder.addHeader("Authorization", token == null ? "" : token);
                    builder.addHeader("token", token == null ? "" : token);
                }

                Response response = chain.proceed(builder.build());

                // On 401, refresh the access token and retry the request once
                if (response.code() == 401) {
                    // The refresh runs synchronously on the thread already executing this request.
                    // An IOException from it propagates out of intercept and fails the original
                    // call.
                    LoginWebService webService = getRefreshTokenService().create(LoginWebService.class);

                    Map<String, String> postDataParams = new HashMap<>();
                    // The stored refresh token is sent under both keys, matching the two headers
                    // used for the access token.
                    postDataParams.put("Authorization", CreatrixEndPoint.this.preferenceManager.getREFRESHTOKEN());
                    postDataParams.put("token", CreatrixEndPoint.this.preferenceManager.getREFRESHTOKEN());
                    retrofit2.Response<LoginResponse> loginResponseResponse = webService.refreshToken(postDataParams).execute();

                    // Only a 200 updates the stored tokens. Any other status leaves preferences as
                    // they were, so the retry below resends the access token that was just
                    // refused.
                    if (loginResponseResponse != null && loginResponseResponse.code() == 200) {
                        {
                            LoginResponse loginResponse = loginResponseResponse.body();
                            saveUserDetail(loginResponse);
                        }

                    }
                    // header() replaces values where addHeader appended them, so the retry carries
                    // exactly one value per credential header, even when token was null and none
                    // were set above.
                    builder.header("Authorization", CreatrixEndPoint.this.preferenceManager.getACCESSTOKEN());
                    builder.header("token", CreatrixEndPoint.this.preferenceManager.getACCESSTOKEN());
                    response.close(); // OkHttp refuses a second proceed while the refused answer is open
                    // The retry's response is returned whatever its status, so a second 401
                    // reaches the caller without another refresh.
                    response = chain.proceed(builder.build());
                } else if (response.isRedirect()) {
                    // A missing Location, or one that resolve cannot parse (it returns null),
                    // leaves the redirect response to be returned unchanged.
                    final String newUrl = response.header("Location");
                    if (newUrl != null) {
                        HttpUrl currentUrl = chain.request().url();
                        // A relative Location such as ../next is resolved against the current
                        // request URL, so it keeps the current scheme and host.
                        HttpUrl redirectUrl = currentUrl.resolve(newUrl);
                        if (redirectUrl != null) {
                            builder.url(redirectUrl);
                            // Credentials are resent only when scheme, host and port all match the
                            // original request.
                            if (!isSameOrigin(currentUrl, redirectUrl)) {
                                builder.removeHeader("Authorization");
                                builder.removeHeader("token");
                            }
                            Request newRequest = builder.build();
                            // Only one hop is followed here, and its response is returned even if
                            // it is itself a redirect.
                            response = chain.proceed(newRequest);
                        }
                    }
                }

                return response;
            }
        });

        // Connect, read and write may each wait up to 120 seconds, and a 401 retry repeats those
        // waits.
        okhttpClientBuilder.connectTimeout(120, TimeUnit.SECONDS);
        okhttpClientBuilder.readTimeout(120, TimeUnit.SECONDS);
        okhttpClientBuilder.writeTimeout(120, TimeUnit.SECONDS);

        // The logger is added after the auth interceptor, so it sees the credential headers and
        // logs each proceed, including retries and redirects, with full headers and bodies.
        if (AppLog.isDebug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpClientBuilder.addInterceptor(logging);
        }
        return enableTls12OnPreLollipop(okhttpClientBuilder).build();
    }


    /**
     * HttpUrl.port() reports the scheme's default port when none is written, so https with an
     * explicit 443 matches https with none. Host comparison ignores case.
     */
    private static boolean isSameOrigin(HttpUrl first, HttpUrl second) {
        return first.scheme().equals(second.scheme())
                && first.host().equalsIgnoreCase(second.host())
                && first.port() == second.port();
    }

    /**
     * Applies to SDK_INT below 22, so API 21 is included. The null arguments to init select the
     * default key managers, trust managers and random source.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {

                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                // The list is in order of preference: modern suites limited to TLS 1.2, then the
                // broader compatible set. CLEARTEXT stays so plain http URLs still connect.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // The failure is only logged. The builder is returned as configured so far, so the
                // client is still built without the TLS 1.2 setup.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }


    /**
     * Expects an ID token with at least two dot-separated parts, numeric expiry strings, and
     * non-null role ids and active semester id. An exception partway through leaves earlier
     * preferences written and the logged-in flag unset. For a token shaped h.p.s, split gives [h,
     * p, s] and index 1 is the payload.
     */
    public void saveUserDetail(LoginResponse loginResponse) {

        String id_token = loginResponse.getId_token();
        String[] split_string = id_token.split("\\.");
        String base64EncodedBody = split_string[1];
        Gson gson = new GsonBuilder().create();
        Profile profile = gson.fromJson(decodeBase64String(base64EncodedBody), Profile.class);

        preferenceManager.setACCESSTOKEN(loginResponse.getAccessToken());
        preferenceManager.setREFRESHTOKEN(loginResponse.getRefreshToken());
        preferenceManager.setREFRESH_EXPIRES_IN(Long.parseLong(loginResponse.getRefresh_expires_in()));
        preferenceManager.setACCESS_EXPIRES_IN_SEC(Long.parseLong(loginResponse.getAccess_expires_in()));

        preferenceManager.setEXPIRY_TIME(profile.getExp());
        // Stored in seconds, like JWT exp and iat; for example, 1700000000500 ms becomes
        // 1700000000.
        preferenceManager.setTOKEN_UPDATED_TIME(System.currentTimeMillis() / 1000);

        preferenceManager.setUID(profile.getUid());
        preferenceManager.setUSERNAME(profile.getUsername());
        preferenceManager.setGIVENNAME(profile.getGivenname());
        preferenceManager.setEMAIL(profile.getEmail());
        preferenceManager.setROLE(profile.getRole());
        preferenceManager.setTITLE(profile.getTitle());

        preferenceManager.setROLEIDS(profile.getRoleids().toString());
        preferenceManager.setACTIVEUSER(profile.getActiveuser());
        preferenceManager.setINTITUTION_ID(profile.getIntitution_id());
        preferenceManager.setACTIVE_SEMESTER_ID(profile.getActive_semester_id().toString());
        preferenceManager.setEXP(profile.getExp());
        preferenceManager.setIAT(profile.getIat());
        preferenceManager.setTIMEZONE(profile.getTimezone());

        // Set last, so it is reached only when every field above was stored without an exception.
        preferenceManager.setLoggedIn();
    }

    /**
     * Returns null for null or empty input. Gson then returns a null Profile, and the first
     * profile read in saveUserDetail throws NullPointerException.
     */
    private String decodeBase64String(String base64String) {
        String result = null;

        if (!TextUtils.isEmpty(base64String)) {
            // base64url (a JWT's) and standard Base64 both decode: - and _ are read as + and /
            byte[] data = Base64.decode(base64String.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            // Uses the platform default charset, which is UTF-8 on Android.
            result = new String(data);
        }

        return result;
    }


}
