/*
 * Wraps each server call the app makes in a LiveData stream that a screen can observe. Every
 * public method builds a fresh MutableLiveData, starts one request through the injected
 * RetrofitImpl, and returns the LiveData at once. The request's callbacks later set its value to
 * loading, then success or failure. Many requests take the signed-in user's phone, id or city from
 * UserConfig at call time rather than from the request object. One shared Repos is reached through
 * the companion, and its Retrofit dependency is filled in during construction.
 */
package com.jalrarix.propertyconsultant.repository

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.api.RetrofitImpl
import com.jalrarix.propertyconsultant.bean.AccessTokenRequest
import com.jalrarix.propertyconsultant.bean.AccessTokenResponse
import com.jalrarix.propertyconsultant.bean.AccidPhoneRequest
import com.jalrarix.propertyconsultant.bean.AccidPhoneResponse
import com.jalrarix.propertyconsultant.bean.AuthCodeRequest
import com.jalrarix.propertyconsultant.bean.AuthenticationRequest
import com.jalrarix.propertyconsultant.bean.BaiduTokenResponse
import com.jalrarix.propertyconsultant.bean.CertifyIdResponse
import com.jalrarix.propertyconsultant.bean.CertifyIdResquest
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.ConfigResponse
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse
import com.jalrarix.propertyconsultant.bean.CustomerListRequest
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.bean.EmptyRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailRequest
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.HouseListRequest
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.jalrarix.propertyconsultant.bean.HousePicDetailRequest
import com.jalrarix.propertyconsultant.bean.HousePicDetailResponse
import com.jalrarix.propertyconsultant.bean.MainHousePicRequest
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse
import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailRequest
import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailResponse
import com.jalrarix.propertyconsultant.bean.MarketingPosterRequest
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse
import com.jalrarix.propertyconsultant.bean.NewhousePicResponse
import com.jalrarix.propertyconsultant.bean.NewsResponse
import com.jalrarix.propertyconsultant.bean.ProjectDetailRequest
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.jalrarix.propertyconsultant.bean.ProjectNewsRequest
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse
import com.jalrarix.propertyconsultant.bean.QueryCertifyRequest
import com.jalrarix.propertyconsultant.bean.QueryCertifyResponse
import com.jalrarix.propertyconsultant.bean.SignInRequest
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.TelRequest
import com.jalrarix.propertyconsultant.bean.TelResponse
import com.jalrarix.propertyconsultant.bean.UpdateCallBackRequest
import com.jalrarix.propertyconsultant.bean.UpdateCustomerRequest
import com.jalrarix.propertyconsultant.bean.UpdateHouseRequest
import com.jalrarix.propertyconsultant.bean.UpdatePersionRequest
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.bean.WorkingRequest
import com.jalrarix.propertyconsultant.bean.WorkingResponse
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.network.other.State
import javax.inject.Inject

/**
 * Stateless apart from the injected client: no response is cached, so calling the same method
 * twice sends two requests and returns two separate LiveData objects.
 */
class Repos {

    /**
     * Filled in by the injection in init, so it is ready before any method can run; reading it
     * before injection would throw because it is lateinit.
     */
    @Inject
    lateinit var retrofitImpl: RetrofitImpl

    init {
        // The cast throws if the running Application is any other class, so Repos can only be
        // built inside this app's process.
        val app = Utils.getApp() as PropertyConsultantApp
        // Must stay in init: every method below dereferences retrofitImpl, and nothing else
        // assigns it.
        app.appComponent.plusRepos().inject(this)
    }

    /**
     * The six request fields are passed by position, followed by four fixed arguments, so their
     * order must match the parameter order of getAccessToken.
     */
    fun getTokenResponse(input: AccessTokenRequest): MutableLiveData<Resource<AccessTokenResponse>> {
        val data = MutableLiveData<Resource<AccessTokenResponse>>()
        // Same shape as every method here: two transformers from Retrofit2Utils are composed onto
        // the call, then subscribe takes four callbacks, for item, error, completion and
        // subscription start.
        retrofitImpl.getAccessToken(input.city, input.timestamp, input.app_id, input.rand_str, input.signature, input.device_id, "v1.0", 0, 1, 6000).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            // Wraps the parsed body with an empty message; observers tell success apart by
            // State.SUCCESS, not by the message.
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            // Only the throwable is passed; data and message keep the Resource defaults, so
            // observers must read the error from it.
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            // This last callback runs when the subscription starts, which is why loading is posted
            // here and reaches observers before the result.
            data.value = Resource.loading()
        })
        // Returned before the request finishes; since the value setter of LiveData is meant for
        // the main thread, the callbacks above must be delivered there.
        return data
    }

    /**
     * The EmptyRequest argument is not read; getConfig is called with no arguments.
     */
    fun getConfig(request: EmptyRequest): MutableLiveData<Resource<ConfigResponse>> {
        var data = MutableLiveData<Resource<ConfigResponse>>()
        retrofitImpl.getConfig().compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Uses the emptyBackgroundList transformer, and its success callback builds a Resource with no
     * data, so callers only learn that the call succeeded.
     */
    fun getYzm(request: AuthCodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        retrofitImpl.getYzm(request.phone).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            // The emitted item is ignored; only the state matters for this empty response.
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends the phone and code from the request; the resulting SignInResponse is the same type
     * getPersion returns.
     */
    fun autoLogin(request: SignInRequest): MutableLiveData<Resource<SignInResponse>> {
        var data = MutableLiveData<Resource<SignInResponse>>()
        retrofitImpl.autoLogin(request.phone, request.code).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * The phone comes from UserConfig, not from the request, so this only works once a phone has
     * been stored; the request supplies only the page.
     */
    fun workingIndex(request: WorkingRequest): MutableLiveData<Resource<WorkingResponse>> {
        var data = MutableLiveData<Resource<WorkingResponse>>()
        retrofitImpl.workingIndex(UserConfig.readMobilePhone(), request.page).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }


    /**
     * Paged like workingIndex: the stored phone plus the request's page.
     */
    fun getNewsList(request: WorkingRequest): MutableLiveData<Resource<NewsResponse>> {
        var data = MutableLiveData<Resource<NewsResponse>>()
        retrofitImpl.getNewsList(UserConfig.readMobilePhone(), request.page).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends a form map with the stored phone under the key mobilePhone, while the other map-based
     * calls here use the key phone.
     */
    fun updateNewsRead(request: EmptyRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["mobilePhone"] = UserConfig.readMobilePhone()
        retrofitImpl.updateNewsRead(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Pairs the stored phone with the request's call_id; only the outcome is reported.
     */
    fun updateCallBack(request: UpdateCallBackRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["call_id"] = request.call_id
        retrofitImpl.updateCallBack(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Takes no parameters; the request argument is not read.
     */
    fun getBaiduToken(request: EmptyRequest): MutableLiveData<Resource<BaiduTokenResponse>> {
        var data = MutableLiveData<Resource<BaiduTokenResponse>>()
        retrofitImpl.getBaiduToken().compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }


    /**
     * Sends the stored user id from UserConfig.readId together with the page and the optional name
     * filter from the request.
     */
    fun getCustomerList(request: CustomerListRequest): MutableLiveData<Resource<CustomerListResponse>> {
        var data = MutableLiveData<Resource<CustomerListResponse>>()
        retrofitImpl.getCustomerList(UserConfig.readId(), request.page, request.username).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends the request's consultant_id as the only argument.
     */
    fun getCustomerDetail(request: CustomerListRequest): MutableLiveData<Resource<CustomerDetailResponse>> {
        var data = MutableLiveData<Resource<CustomerDetailResponse>>()
        retrofitImpl.getCustomerDetail(request.consultant_id).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Uses backgroundList, like every method here that returns a list, so the success value is a
     * List of TelResponse.
     */
    fun getRecordList(request: TelRequest): MutableLiveData<Resource<List<TelResponse>>> {
        var data = MutableLiveData<Resource<List<TelResponse>>>()
        retrofitImpl.getRecordList(UserConfig.readMobilePhone(), request.page).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends the stored user id together with the accids from the request.
     */
    fun getUserInfoByAccid(request: AccidPhoneRequest): MutableLiveData<Resource<AccidPhoneResponse>> {
        var data = MutableLiveData<Resource<AccidPhoneResponse>>()
        retrofitImpl.getUserInfoByAccid(UserConfig.readId(), request.accids).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Copies six request fields into the form map by name; unlike the other calls that return
     * EmptyResponse, it composes background() rather than emptyBackgroundList(), and its success
     * callback also drops the payload.
     */
    fun updateCustomer(request: UpdateCustomerRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["customer_id"] = request.customer_id
        map["remarks_name"] = request.remarks_name
        map["purpose"] = request.purpose
        map["house_layout"] = request.house_layout
        map["budget"] = request.budget
        map["intentional_area"] = request.intentional_area
        retrofitImpl.updateCustomer(map).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Reloads the user profile for the stored phone; the EmptyRequest argument is not read.
     */
    fun getPersion(request: EmptyRequest): MutableLiveData<Resource<SignInResponse>> {
        var data = MutableLiveData<Resource<SignInResponse>>()
        retrofitImpl.getPersion(UserConfig.readMobilePhone()).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * List call with no parameters; success carries a List of CityResponse.
     */
    fun getCityList(emptyRequest: EmptyRequest): MutableLiveData<Resource<List<CityResponse>>> {
        var data = MutableLiveData<Resource<List<CityResponse>>>()
        retrofitImpl.getCityList().compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends the name and number from the request; the CertifyIdResponse is passed through
     * unchanged.
     */
    fun getCertifyId(request: CertifyIdResquest): MutableLiveData<Resource<CertifyIdResponse>> {
        var data = MutableLiveData<Resource<CertifyIdResponse>>()
        retrofitImpl.getCertifyId(request.cartname, request.cartno).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Sends only the certify_id from the request; any polling or retry is up to the caller.
     */
    fun queryCertify(request: QueryCertifyRequest): MutableLiveData<Resource<QueryCertifyResponse>> {
        var data = MutableLiveData<Resource<QueryCertifyResponse>>()
        retrofitImpl.queryCertify(request.certify_id).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Steps 1, 2 and 3 all post to the same authentication endpoint; only the step value and the
     * fields placed in the map differ. Step 1 carries the identity image URL, the name and the
     * identity number.
     */
    fun authentication1(request: AuthenticationRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["step"] = "1"
        map["identityUrl"] = request.identityUrl
        map["userName"] = request.userName
        map["identityNumber"] = request.identityNumber
        retrofitImpl.authentication(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Step 2 carries city, wxnumber, workage, company name and head image URL, all taken from the
     * request, unlike updatePersion, which takes the city from UserConfig.
     */
    fun authentication2(request: AuthenticationRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["step"] = "2"
        map["city"] = request.city
        map["wxnumber"] = request.wxnumber
        map["workage"] = request.workage
        map["companyName"] = request.companyName
        map["headImageUrl"] = request.headImageUrl
        retrofitImpl.authentication(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Step 3 carries the card image URL and the new-house id, name, channel and address from the
     * request.
     */
    fun authentication3(request: AuthenticationRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["step"] = "3"
        map["cardUrl"] = request.cardUrl
        map["newHouseId"] = request.newHouseId
        map["newHouseName"] = request.newHouseName
        map["newHouseChannel"] = request.newHouseChannel
        map["newHouseAddress"] = request.newHouseAddress
        retrofitImpl.authentication(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * The city comes from UserConfig.readCity, so results change with the stored city, not with
     * anything in the request.
     */
    fun getHouseList(request: HouseListRequest): MutableLiveData<Resource<List<HouseListResponse>>> {
        var data = MutableLiveData<Resource<List<HouseListResponse>>>()
        retrofitImpl.getHouseList(request.keywords, UserConfig.readCity()).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * The stored city goes first, then lp_id and channel from the request.
     */
    fun getHouseDetail(request: HouseDetailRequest): MutableLiveData<Resource<HouseDetailResponse>> {
        var data = MutableLiveData<Resource<HouseDetailResponse>>()
        retrofitImpl.getHouseDetail(UserConfig.readCity(), request.lp_id, request.channel).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * After the page, a fixed 5 is passed as the last argument on every call, so the request
     * cannot change it.
     */
    fun getProjectNews(request: ProjectNewsRequest): MutableLiveData<Resource<ProjectNewsResponse>> {
        var data = MutableLiveData<Resource<ProjectNewsResponse>>()
        retrofitImpl.getProjectNews(UserConfig.readCity(), request.lp_id, request.channel, request.page, 5).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Same arguments as getHouseDetail, in the same order, but parsed into a
     * ProjectDetailResponse.
     */
    fun getProjectDetail(request: ProjectDetailRequest): MutableLiveData<Resource<ProjectDetailResponse>> {
        var data = MutableLiveData<Resource<ProjectDetailResponse>>()
        retrofitImpl.getProjectDetail(UserConfig.readCity(), request.lp_id, request.channel).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Does not send the city; only lp_id, pic_id and channel come from the request.
     */
    fun getHousePicDetail(request: HousePicDetailRequest): MutableLiveData<Resource<HousePicDetailResponse>> {
        var data = MutableLiveData<Resource<HousePicDetailResponse>>()
        retrofitImpl.getHousePicDetail(request.lp_id, request.pic_id, request.channel).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Does not send the stored city, unlike getNewhousePic, which takes the same request type.
     */
    fun getMainHousePic(request: MainHousePicRequest): MutableLiveData<Resource<List<MainHousePicResponse>>> {
        var data = MutableLiveData<Resource<List<MainHousePicResponse>>>()
        retrofitImpl.getMainHousePic(request.lp_id, request.channel).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Adds the stored city before lp_id and channel; success carries a List of
     * NewhousePicResponse.
     */
    fun getNewhousePic(request: MainHousePicRequest): MutableLiveData<Resource<List<NewhousePicResponse>>> {
        var data = MutableLiveData<Resource<List<NewhousePicResponse>>>()
        retrofitImpl.getNewhousePic(UserConfig.readCity(), request.lp_id, request.channel).compose(Retrofit2Utils.backgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Only the poster type from the request is sent.
     */
    fun poster(request: MarketingPosterRequest): MutableLiveData<Resource<MarketingPosterResponse>> {
        var data = MutableLiveData<Resource<MarketingPosterResponse>>()
        retrofitImpl.poster(request.type).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Pairs the stored phone with the request's poster_id.
     */
    fun posterInfo(request: MarketingPosterDetailRequest): MutableLiveData<Resource<MarketingPosterDetailResponse>> {
        var data = MutableLiveData<Resource<MarketingPosterDetailResponse>>()
        retrofitImpl.posterInfo(UserConfig.readMobilePhone(), request.poster_id).compose(Retrofit2Utils.background()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, it, "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Builds the same profile fields as authentication step 2, but the city is read from
     * UserConfig rather than the request.
     */
    fun updatePersion(request: UpdatePersionRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["wxnumber"] = request.wxnumber
        map["workage"] = request.workage
        map["companyName"] = request.companyName
        map["headImageUrl"] = request.headImageUrl
        map["city"] = UserConfig.readCity()
        retrofitImpl.updatePersion(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Mirrors authentication step 3, adding the stored city; channel comes before name in the map,
     * which does not affect a form map.
     */
    fun updateHouse(request: UpdateHouseRequest): MutableLiveData<Resource<EmptyResponse>> {
        var data = MutableLiveData<Resource<EmptyResponse>>()
        var map = HashMap<String, String>()
        map["phone"] = UserConfig.readMobilePhone()
        map["cardUrl"] = request.cardUrl
        map["newHouseId"] = request.newHouseId
        map["newHouseChannel"] = request.newHouseChannel
        map["newHouseName"] = request.newHouseName
        map["newHouseAddress"] = request.newHouseAddress
        map["city"] = UserConfig.readCity()
        retrofitImpl.updateHouse(map).compose(Retrofit2Utils.emptyBackgroundList()).compose(Retrofit2Utils.withSchedulers()).subscribe({
            data.value = Resource(State.SUCCESS, message = "")
        }, {
            data.value = Resource(State.FAIL, threwable = it)
        }, {
        }, {
            data.value = Resource.loading()
        })
        return data
    }

    /**
     * Holds the one Repos the view models share.
     */
    companion object {

        /**
         * Volatile so that a thread reading it outside the lock sees either null or a Repos whose
         * construction, including injection, is complete.
         */
        @Volatile
        private var instance: Repos? = null

        // The property form most view models use.
        val reposInstance: Repos @JvmName("reposInstance") get() = getReposInstance()

        /**
         * Lazily builds the shared Repos with double-checked locking, so construction and
         * injection happen once. The property above is given the JVM name reposInstance because
         * its getter would otherwise be named getReposInstance and clash with this function.
         */
        fun getReposInstance(): Repos {
            // The first check skips the lock once the instance exists, so later calls do not
            // synchronize.
            if (instance == null) {
                // Locks on the Repos class object, so two threads calling this at once cannot both
                // reach the constructor.
                synchronized(Repos::class) {
                    // Checked again inside the lock: a thread that waited on the lock finds the
                    // instance the first thread built and does not build a second one.
                    if (instance == null) {
                        instance = Repos()
                    }
                }
            }
            // Not null here: either the first check found it set, or it was assigned inside the
            // lock.
            return instance!!
        }
    }
}
