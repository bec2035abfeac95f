/*
 * Declares the HTTP endpoints of the backend as a Retrofit service interface, and each method
 * returns an RxJava Observable. Retrofit's RxJava adapter sends the request only when the
 * Observable is subscribed to. Relative paths resolve against the base URL of whatever Retrofit
 * instance creates this interface. The token method for rentals uses an absolute URL and a
 * RentResponse wrapper instead. GET methods put their arguments in the query string. POST methods
 * are form-encoded and send the caller's map as the form body.
 */
package com.jalrarix.propertyconsultant.api;

import com.jalrarix.propertyconsultant.bean.AccessTokenResponse;
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse;
import com.jalrarix.propertyconsultant.bean.BaiduTokenResponse;
import com.jalrarix.propertyconsultant.bean.CertifyIdResponse;
import com.jalrarix.propertyconsultant.bean.CityResponse;
import com.jalrarix.propertyconsultant.bean.ConfigResponse;
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse;
import com.jalrarix.propertyconsultant.bean.CustomerListResponse;
import com.jalrarix.propertyconsultant.bean.FGJResponse;
import com.jalrarix.propertyconsultant.bean.FGJResponseList;
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse;
import com.jalrarix.propertyconsultant.bean.HouseListResponse;
import com.jalrarix.propertyconsultant.bean.HousePicDetailResponse;
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse;
import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailResponse;
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse;
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse;
import com.jalrarix.propertyconsultant.bean.NewsResponse;
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse;
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse;
import com.jalrarix.propertyconsultant.bean.QueryCertifyResponse;
import com.jalrarix.propertyconsultant.bean.RentResponse;
import com.jalrarix.propertyconsultant.bean.SignInResponse;
import com.jalrarix.propertyconsultant.bean.TelResponse;
import com.jalrarix.propertyconsultant.bean.WorkingResponse;
import com.lanberen.commonlibrary.network.other.EmptyResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime from these annotations, so changing a path or
 * parameter name here changes the request sent.
 */
public interface RetrofitImpl {
    @GET("consultant/autoLogin")
    Observable<FGJResponse<SignInResponse>> autoLogin(@Query("phone") String phone,
                                                @Query("code") String code);
    /**
     * The payload type carries no fields, so callers can only use what the FGJResponseList wrapper
     * itself holds.
     */
    @GET("consultant/getYzm")
    Observable<FGJResponseList<EmptyResponse>> getYzm(@Query("phone") String phone);
    /**
     * Returns the same SignInResponse type as autoLogin, so one parsing path serves both.
     */
    @GET("consultant/getPersion")
    Observable<FGJResponse<SignInResponse>> getPersion(@Query("phone") String phone);
    @FormUrlEncoded
    @POST("consultant/updatePersion")
    Observable<FGJResponseList<EmptyResponse>> updatePersion(@FieldMap Map<String, String> params);
    /**
     * page is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("common/index")
    Observable<FGJResponse<WorkingResponse>> workingIndex(@Query("phone") String phone,
                                                    @Query("page") int page);
    /**
     * The phone number is sent under the key mobilePhone here, not phone as in the other
     * endpoints.
     */
    @GET("Call/getRecordList")
    Observable<FGJResponseList<TelResponse>> getRecordList(@Query("mobilePhone") String phone,
                                                            @Query("page") int page);
    /**
     * The form body is built from the given map, with the same null rules as updatePersion.
     */
    @FormUrlEncoded
    @POST("call/updateCallBack")
    Observable<FGJResponseList<EmptyResponse>> updateCallBack(
            @FieldMap Map<String, String> params);
    /**
     * Takes no arguments, so the request is the bare path against the base URL.
     */
    @GET("City/getlist")
    Observable<FGJResponseList<CityResponse>> getCityList();
    //新房列表
    @GET("project/getSearchProject")
    Observable<FGJResponseList<HouseListResponse>> getHouseList(@Query("keywords") String keywords,
                                                                @Query("city") String city);
    //新房详情
    @GET("project/getNewhouseDetail")
    Observable<FGJResponse<HouseDetailResponse>> getHouseDetail(@Query("city") String city, @Query("lp_id") int lpId,
                                                                @Query("channel") String channel);
    //新房详情项目资讯
    @GET("project/getProjectNews")
    Observable<FGJResponse<ProjectNewsResponse>> getProjectNews(@Query("city") String city, @Query("lp_id") int lpId,
                                                                @Query("channel") String channel, @Query("page") int page,
                                                                @Query("pagesize") int pageSize);
    //新房详情数据信息
    @GET("project/getProjectDetail")
    Observable<FGJResponse<ProjectDetailResponse>> getProjectDetail(@Query("city") String city, @Query("lp_id") int lpId,
                                                                    @Query("channel") String channel);
    //查询客户列表
    @GET("customer/getList")
    Observable<FGJResponse<CustomerListResponse>> getCustomerList(@Query("consultant_id") String consultantId,
                                                                  @Query("page") int page,
                                                                  @Query("remarks_name") String remarksName);
    //查询客户详情
    @GET("customer/getDetail")
    Observable<FGJResponse<CustomerDetailResponse>> getCustomerDetail(@Query("customer_id") String customerId);
    //修改客户
    @FormUrlEncoded
    @POST("customer/update")
    Observable<FGJResponse<EmptyResponse>> updateCustomer(@FieldMap Map<String, String> params);
    //通过accids查询用户列表
    @GET("customer/getUserInfoByAccid")
    Observable<FGJResponse<AccidPhoneResponse>> getUserInfoByAccid(@Query("consultant_id") String consultantId,
                                                              @Query("accids") String accids);
    //百度token
    @GET("baidu/getToken")
    Observable<FGJResponse<BaiduTokenResponse>> getBaiduToken();
    //根据姓名和证件号获取认证id
    @GET("consultant/getCertifyId")
    Observable<FGJResponse<CertifyIdResponse>> getCertifyId(@Query("cartname") String name,
                                                           @Query("cartno") String no);

    /**
     * Sends the caller's map as form fields. No field names are fixed by this declaration.
     */
    @FormUrlEncoded
    @POST("consultant/authentication")
    Observable<FGJResponseList<EmptyResponse>> authentication(@FieldMap Map<String, String> params);
    //查询认证结果
    @GET("consultant/queryCertify")
    Observable<FGJResponse<QueryCertifyResponse>> queryCertify(@Query("certify_id") String certifyId);
    //修改项目信息
    @FormUrlEncoded
    @POST("consultant/updateHouse")
    Observable<FGJResponseList<EmptyResponse>> updateHouse(@FieldMap Map<String, String> params);

    /**
     * Paged by the int page argument, which is always sent.
     */
    @GET("Notice/getList")
    Observable<FGJResponse<NewsResponse>> getNewsList(@Query("phone") String phone, @Query("page") int page);
    /**
     * The map supplies every form field, so the keys the server expects must be built by the
     * caller.
     */
    @FormUrlEncoded
    @POST("Notice/updateRead")
    Observable<FGJResponseList<EmptyResponse>> updateNewsRead(@FieldMap Map<String, String> params);

    /**
     * ConfigResponse is also the type that PropertyConsultantApp parses from the cached "config"
     * string at startup.
     */
    @GET("common/config")
    Observable<FGJResponse<ConfigResponse>> getConfig();

    /**
     * Takes no city, unlike getNewhousePic below. lp_id is an int here, while HouseDetailResponse
     * holds lp_id as a String, so callers must convert it.
     */
    @GET("project/getMainHousePic")
    Observable<FGJResponseList<MainHousePicResponse>> getMainHousePic(@Query("lp_id") int lpId,
                                                                      @Query("channel") String channel);

    /**
     * Same lp_id and channel pair as getMainHousePic, plus a city parameter.
     */
    @GET("project/getNewhousePic")
    Observable<FGJResponseList<NewhousePicResponse>> getNewhousePic(@Query("city") String city,
                                                                    @Query("lp_id") int lpId,
                                                                    @Query("channel") String channel);
    /**
     * Both ids are ints, so a pic_id held as a String in a response must be parsed before calling
     * this.
     */
    @GET("project/getHousePicDetail")
    Observable<FGJResponse<HousePicDetailResponse>> getHousePicDetail(@Query("lp_id") int lpId,
                                                                      @Query("pic_id") int picId,
                                                                      @Query("channel") String channel);
    //租房获取token
    @GET("https://rentapi.example/api/58bf98c1dcb63")
    Observable<RentResponse<AccessTokenResponse>> getAccessToken(@Query("city") String city,
                                                                 @Query("timestamp") int timestamp,
                                                                 @Query("app_id") String app_id,
                                                                 @Query("rand_str") String rand_str,
                                                                 @Query("signature") String signature,
                                                                 @Query("device_id") String device_id,
                                                                 @Header("version") String version,
                                                                 @Header("debug") int debug,
                                                                 @Header("netGet") int netGet,
                                                                 @Header("netGet_cacheTime") int cacheTime);
    /**
     * The type argument is a free string, and a null is left out of the query.
     */
    @GET("poster/getList")
    Observable<FGJResponse<MarketingPosterResponse>> poster(@Query("type") String type);

    //拿海报
    @GET("poster/getPictrue")
    Observable<FGJResponse<MarketingPosterDetailResponse>> posterInfo(@Query("phone") String phone,
                                                          @Query("poster_id") String poster_id);
}
