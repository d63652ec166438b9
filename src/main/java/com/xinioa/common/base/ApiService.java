/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method POSTs to a path relative to
 * the client's base URL and returns the reply body as plain text, which the scalars converter in
 * CommonAclient produces. Methods marked FormUrlEncoded send the two form fields data and sign,
 * while the others send no fields at all. Retrofit's RxJava adapter sends the request only when
 * the returned Observable is subscribed, which callers do through BasePresenter.addSubscription.
 */
package com.xinioa.common.base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's API. Methods with a body take the sealed JSON as data and its RSA-wrapped key as sign;
 * every reply is the envelope as text (see CommonResult).
 */
public interface ApiService {

    /**
     * With no parameters and no form encoding, this sends a POST that carries no fields.
     */
    @POST("api/index/version")
    Observable<String> getAppVersionInfo();

    @POST("api/game/game_class")
    Observable<String> getAuditionCompetitionClassify();

    @FormUrlEncoded
    @POST("api/game/game_list")
    Observable<String> getAuditionCompetitionList(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/user/feedback")
    Observable<String> commitFeedBack(@Field("data") String data, @Field("sign") String sign);

    @POST("api/index/banner")
    Observable<String> getHomePageBanner();

    @FormUrlEncoded
    @POST("api/news/news_list")
    Observable<String> getNews(@Field("data") String data, @Field("sign") String sign);

    @POST("api/game/audition_status")
    Observable<String> getAuditionButtonIsOpen();

    /**
     * The client adds the token header here too; before login that header is the empty string.
     */
    @FormUrlEncoded
    @POST("api/login/login")
    Observable<String> login(@Field("data") String data, @Field("sign") String sign);

    /**
     * This uses the same data and sign form as every other call that has a body.
     */
    @FormUrlEncoded
    @POST("api/login/send_code")
    Observable<String> getCode(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/message/message_list")
    Observable<String> getMessageList(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/message/message_detail")
    Observable<String> getMessageDetail(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/message/set_read")
    Observable<String> setMessageRead(@Field("data") String data, @Field("sign") String sign);

    /**
     * This sends no fields; the request carries only the token header that the client adds.
     */
    @POST("api/user/user_info")
    Observable<String> getMyInformation();

    @FormUrlEncoded
    @POST("api/user/edit_info")
    Observable<String> editMyInformation(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/bid/my_bid")
    Observable<String> getMyBidList(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/game/my_fish")
    Observable<String> getMyFish(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/game/game_fish")
    Observable<String> getGameFish(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/user/player_auth")
    Observable<String> commitPlayerAuth(@Field("data") String data, @Field("sign") String sign);

    /**
     * This sends no fields either, only the token header that the client adds.
     */
    @POST("api/user/delete_account")
    Observable<String> deleteAccount();

    @FormUrlEncoded
    @POST("api/bid/bid_list")
    Observable<String> getSponsorSupportList(@Field("data") String data, @Field("sign") String sign);

    @POST("api/bid/bid_class")
    Observable<String> getSponsorSupportClassList();

    @FormUrlEncoded
    @POST("api/user/supplier_auth")
    Observable<String> commitSupplierAuth(@Field("data") String data, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/bid/bid_detail")
    Observable<String> getTenderDetail(@Field("data") String data, @Field("sign") String sign);

    /**
     * Like every call here, this returns the whole reply envelope as text for the caller to
     * decrypt and parse.
     */
    @FormUrlEncoded
    @POST("api/game/vote_result")
    Observable<String> getVoteResult(@Field("data") String data, @Field("sign") String sign);
}
