/*
 * Declares the account, login, two-factor, token and message endpoints as a Retrofit interface.
 * Each method maps to one HTTP call whose path is resolved against the base URL of the Retrofit
 * instance that builds it. Most methods return an RxJava 1 Observable, so the request runs only
 * once something subscribes; refreshTokenSync instead returns a Call that the caller must execute
 * or enqueue. Request bodies are the nested Body objects of the request classes, serialized by the
 * Retrofit converter. Every reply is wrapped in BaseResponse, left raw where no payload type is
 * declared.
 */
package com.dorbevo.network.account;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.AccountResult;
import com.dorbevo.network.base.bean.entity.ActiveMessage;
import com.dorbevo.network.base.bean.entity.LoginResult;
import com.dorbevo.network.base.bean.entity.RefreshTokenResult;
import com.dorbevo.network.base.bean.entity.RegisterResult;
import com.dorbevo.network.base.bean.entity.SystemMessage;
import com.dorbevo.network.base.bean.entity.TokenTimeResult;
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;
import com.dorbevo.network.base.bean.entity.UidResult;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.network.base.bean.request.AutoLoginRequest;
import com.dorbevo.network.base.bean.request.DelSystemMsgRequest;
import com.dorbevo.network.base.bean.request.LoginRequest;
import com.dorbevo.network.base.bean.request.RegisterRequest;
import com.dorbevo.network.base.bean.request.RegisterSendRequest;
import com.dorbevo.network.base.bean.request.RegisterVerifyRequest;
import com.dorbevo.network.base.bean.request.ReportUserRequest;
import com.dorbevo.network.base.bean.request.ResetPasswordRequest;
import com.dorbevo.network.base.bean.request.ResetPsdRequest;
import com.dorbevo.network.base.bean.request.TwoAuthDelRequest;
import com.dorbevo.network.base.bean.request.TwoAuthEmailRequest;
import com.dorbevo.network.base.bean.request.TwoAuthLoginRequest;
import com.dorbevo.network.base.bean.request.TwoAuthOpenRequest;
import com.dorbevo.network.base.bean.request.TwoAuthUpdateRequest;
import com.dorbevo.network.base.bean.request.UpdateMsgStatuesRequest;
import com.dorbevo.network.base.bean.request.UpdateNicknameRequest;
import com.dorbevo.network.base.bean.request.UpdatePasswordRequest;
import com.dorbevo.network.base.bean.request.UpdateUserPhotoRequest;
import com.dorbevo.network.base.bean.request.UpdateUserRequest;
import com.dorbevo.network.base.bean.request.UserAddRequest;
import com.dorbevo.network.base.bean.request.UserDelRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountModule {

    /**
     * Both lookups send their String argument as a query parameter, and Retrofit leaves out a
     * query parameter whose value is null.
     */
    @GET("user/account")
    Observable<BaseResponse<AccountResult>> getAccountByUid(@Query("uid") String uid);

    @GET("user/tuya")
    Observable<BaseResponse<UidResult>> getUidByAccount(@Query("account") String account);

    /**
     * Takes no parameter, so the request carries only what the HTTP client itself adds.
     */
    @GET("user/read")
    Observable<BaseResponse<UserInfoResult>> getUserInfo();

    @POST("register/register")
    Observable<BaseResponse<RegisterResult>> register(@Body RegisterRequest.Body body);

    /**
     * Raw BaseResponse: only the reply's status fields can be read, since no payload type is
     * declared.
     */
    @POST("register/send")
    Observable<BaseResponse> sendRegisterVerifyCode(@Body RegisterSendRequest.Body body);

    @POST("register/verify")
    Observable<BaseResponse> checkRegisterVerifyCode(@Body RegisterVerifyRequest.Body body);

    @POST("login/login")
    Observable<BaseResponse<LoginResult>> login(@Body LoginRequest.Body body);

    @POST("two_auth/open")
    Observable<BaseResponse> twoAuthOpen(@Body TwoAuthOpenRequest.Body body);

    @POST("two_auth/close")
    Observable<BaseResponse> twoAuthClose();

    @POST("login/two_auth/mail")
    Observable<BaseResponse> twoAuthEmial(@Body TwoAuthEmailRequest.Body body);

    /**
     * Completes a two-factor login and yields the same LoginResult payload as login.
     */
    @POST("login/two_auth")
    Observable<BaseResponse<LoginResult>> twoAuthLogin(@Body TwoAuthLoginRequest.Body body);

    @GET("two_auth/devices")
    Observable<BaseResponse<List<TwoAuthDevice>>> twoAuthDeviceList();

    @POST("two_auth/del")
    Observable<BaseResponse> twoAuthDel(@Body TwoAuthDelRequest.Body body);

    @POST("two_auth/update")
    Observable<BaseResponse> twoAuthUpdate(@Body TwoAuthUpdateRequest.Body body);

    @POST("login/auto")
    Observable<BaseResponse> autoLogin(@Body AutoLoginRequest.Body body);

    @POST("login/logout")
    Observable<BaseResponse> logout();

    /**
     * The forgotten-password flow reuses the register send and verify body types, only under
     * login/ paths instead of register/.
     */
    @POST("login/send")
    Observable<BaseResponse> sendForgetVerifyCode(@Body RegisterSendRequest.Body body);

    @POST("login/verify")
    Observable<BaseResponse> checkForgetVerifyCode(@Body RegisterVerifyRequest.Body body);

    /**
     * Two overloads share this name and differ only by body type: ResetPsdRequest.Body goes to
     * login/reset, ResetPasswordRequest.Body to tuya/reset.
     */
    @POST("login/reset")
    Observable<BaseResponse> resetPasswordByCode(@Body ResetPsdRequest.Body body);

    @POST("tuya/reset")
    Observable<BaseResponse> resetPasswordByCode(@Body ResetPasswordRequest.Body body);

    /**
     * The same GET is declared twice, here as an Observable and below as a Call, so the reply can
     * also be fetched synchronously on the current thread via execute.
     */
    @GET("user/refresh")
    Observable<BaseResponse<RefreshTokenResult>> refreshToken(@Query("uid") String uid, @Query("refresh_token") String refreshToken);

    @GET("user/refresh")
    Call<BaseResponse<RefreshTokenResult>> refreshTokenSync(@Query("uid") String uid, @Query("refresh_token") String refreshToken);

    /**
     * A separate POST to login/refresh with no parameters, distinct from the user/refresh GET
     * overload above that takes uid and refresh_token.
     */
    @POST("login/refresh")
    Observable<BaseResponse<RefreshTokenResult>> refreshToken();

    @GET("user/t-time")
    Observable<BaseResponse<TokenTimeResult>> queryTokenTime();

    @POST("user/add")
    Observable<BaseResponse<LoginResult>> addUser(@Body UserAddRequest.Body body);

    /**
     * Four methods POST to user/update and differ only in the body type serialized, so what
     * changes depends entirely on the fields that body carries.
     */
    @POST("user/update")
    Observable<BaseResponse> updatePassword(@Body UpdatePasswordRequest.Body body);

    @POST("user/update")
    Observable<BaseResponse> updateUserInfo(@Body UpdateUserRequest.Body body);

    @POST("user/update")
    Observable<BaseResponse> updateNickName(@Body UpdateNicknameRequest.Body body);

    @POST("user/update")
    Observable<BaseResponse> updateUserPhoto(@Body UpdateUserPhotoRequest.Body body);

    @POST("user/put")
    Observable<BaseResponse> reportUserInfo(@Body ReportUserRequest.Body body);

    @POST("user/del")
    Observable<BaseResponse> deleteUser(@Body UserDelRequest.Body body);

    @POST("msg/sysall")
    Observable<BaseResponse> delSysAllMsg();

    @POST("msg/status")
    Observable<BaseResponse> updateMessageStatus(@Body UpdateMsgStatuesRequest.Body body);

    @POST("msg/del")
    Observable<BaseResponse> delMessage(@Body DelSystemMsgRequest.Body body);

    /**
     * Both sys-list overloads hit the same path: this one sends rows, time and type and expects a
     * single SystemMessage, the next sends only rows and expects a list. Because the parameters
     * are primitive ints they are always sent, 0 included.
     */
    @GET("msg/sys-list")
    Observable<BaseResponse<SystemMessage>> getSystemMessage(@Query("rows") int rows, @Query("time") int time, @Query("type") int type);

    @GET("msg/sys-list")
    Observable<BaseResponse<List<SystemMessage>>> getSystemMessage(@Query("rows") int rows);

    @GET("msg/get-last-active")
    Observable<BaseResponse<ActiveMessage>> getLastActiveMessage();

    // test request
    @POST("http://203.0.113.76/mixphp/apps/api/public/index.php/api/login/auto")
    Observable<BaseResponse<Void>> testData();
}
