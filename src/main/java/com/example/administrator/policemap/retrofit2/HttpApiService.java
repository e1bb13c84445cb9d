/*
 * Declares every server call as a Retrofit interface; RetrofitInit.getInstance turns it into an
 * object whose methods build HTTP requests. Each path is relative to the base URL set in
 * RetrofitInit, and Gson converts bodies and replies to and from JSON. Each method returns an
 * RxJava Observable that sends nothing until it is subscribed to, sends the request again on each
 * new subscription, and emits the parsed reply or an error. The calls cover accounts, unit
 * lookups, patrol records, missions, info posts and replies, images, traffic and statistics.
 */
package com.example.administrator.policemap.retrofit2;

import com.example.administrator.policemap.httpEntity.CallPoliceEntity;
import com.example.administrator.policemap.httpEntity.ChangeInformationEntity;
import com.example.administrator.policemap.httpEntity.ChangePasswordEntity;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.ImageEntity;
import com.example.administrator.policemap.httpEntity.ImageListEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MissionAppointEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoPostEntity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.httpEntity.PhoneEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.httpEntity.ReplyForInfoEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.httpEntity.StatisticsEntity;
import com.example.administrator.policemap.httpEntity.SuccessEntity;
import com.example.administrator.policemap.httpEntity.TrafficEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.httpEntity.WorkPlace;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface HttpApiService {

    /**
     * The paths carry no leading slash, so Retrofit resolves them under the base URL's "Red/"
     * segment rather than at the host root.
     */
    @POST("patrolAccountAction_register")
    Observable<RegisterEntity.Response> register(@Body RegisterEntity entity);

    /**
     * GET calls take no body; this one and getTrafficMonitor are the only two.
     */
    @GET("unitBaseAction_getPoliceStationsName")
    Observable<UnitBaseEntity.Response> getPoliceStations();

    /**
     * getCommunity and getUnitBaseEntities send the same Request type and read the same Response
     * type, and differ only in the server action.
     */
    @POST("unitBaseAction_getCommunity")
    Observable<UnitBaseEntity.Response> getCommunity(
            @Body UnitBaseEntity.Request request);

    @POST("unitBaseAction_getUnitBaseEntity")
    Observable<UnitBaseEntity.Response> getUnitBaseEntities(
            @Body UnitBaseEntity.Request request);

    @POST("patrolAccountAction_login")
    Observable<LoginEntity.Response> login(@Body LoginEntity entity);

    @POST("patrolRecordAction_signIn")
    Observable<PatrolRecordEntity.Response> signIn(@Body PatrolRecordEntity entity);

    @POST("patrolRecordAction_signOut")
    Observable<MissionInfoEntity.Response> signOut(@Body PatrolRecordEntity.SignOut signOut);

    @POST("missionInfoAction_getMissionInfosFromUnitId")
    Observable<MissionInfoEntity.MissionAndPoliceResponse> getMissionInfoEntities(
            @Body MissionInfoEntity.Request request);

    @POST("patrolAccountAction_addImage")
    Observable<ResultEntity> addImage(@Body PhoneEntity phoneEntity);

    @POST("infoForPatrolAction_putInfoForPatrol")
    Observable<ReplyForInfoEntity.Request> putGracefulEntity(@Body GracefulEntity entity);

    @POST("infoForPatrolAction_getInfoForPatrols")
    Observable<GracefulEntity.Response> getGracefulEntities(@Body GracefulEntity.Request request);

    @POST("patrolAccountAction_forgetPassword")
    Observable<ResultEntity> forgetPassword(@Body ForgetPasswordEntity entity);

    @POST("replyForInfoAction_putReplyForInfo")
    Observable<ReplyForInfoEntity.Request> putReplyForInfo(@Body ReplyForInfoEntity entity);

    @POST("replyForInfoAction_getReplyForInfos")
    Observable<ReplyForInfoEntity.Response> getReplyForInfos(
            @Body ReplyForInfoEntity.Request request);

    @POST("patrolAccountAction_changeInformation")
    Observable<SuccessEntity> changeInformation(@Body ChangeInformationEntity entity);

    /**
     * Retrofit writes each part's header as form-data; name="<value>", so the escaped quotes here
     * close the name early and add filename="image.png". The server then sees a file upload in a
     * field named file.
     */
    @POST("imageAction_imageUpload")
    @Multipart
    Observable<ImageEntity> image(@Part("file\"; filename=\"image.png\"") RequestBody file);

    @POST("imageAction_changeImageName")
    Observable<SuccessEntity> changeImageName(@Body ImageEntity.Request requestBody);

    @POST("missionInfoAction_getMissionInfosFromPhone")
    Observable<MissionInfoPostEntity> getCalendarViewDate(
            @Body MissionInfoPostEntity.Request request);

    @POST("missionAppointAction_putMissionAppoint")
    Observable<MissionAppointEntity.Response> putMissionAppoint(
            @Body MissionAppointEntity entity);

    /**
     * The request type is nested inside the response type, so both shapes are defined by
     * PatrolRecordEntity.PatrolRecords.
     */
    @POST("patrolRecordAction_getPatrolRecords")
    Observable<PatrolRecordEntity.PatrolRecords> getPatrolRecords(
            @Body PatrolRecordEntity.PatrolRecords.Request request);

    @POST("missionAppointAction_deleteMissionAppoint")
    Observable<SuccessEntity> deleteMissionAppoint(@Body MissionInfoPostEntity.RequestAppoint
                                                           requestAppoint);

    @POST("callPoliceAction_add")
    Observable<ResultEntity> callPolice(@Body CallPoliceEntity entity);

    @POST("infoForPatrolAction_changeInfoForPatrol")
    Observable<ResultEntity> changeGraceful(@Body GracefulEntity entity);


    @POST("patrolAccountAction_changePassword")
    Observable<ResultEntity> changePassword(@Body ChangePasswordEntity entity);

    @POST("infoForPatrolAction_deleteInfoForPatrol")
    Observable<ResultEntity> deleteGraceful(@Body GracefulEntity.DeleteGraceful entity);

    /**
     * Posts a ResultEntity as the body and reads the same type back.
     */
    @POST("imageAction_updateApp")
    Observable<ResultEntity> changeApp(@Body ResultEntity entity);

    @POST("patrolUnitsAction_getUnitName")
    Observable<WorkPlace> getWorkPlaceName(
            @Body WorkPlace.Request request);

    @POST("imageAction_imageUploadIcon")
    @Multipart
    Observable<ImageEntity> imageUploadIcon(@Part("file\"; filename=\"image.png\"") RequestBody file);

    @GET("imageAction_trafficMonitor")
    Observable<TrafficEntity> getTrafficMonitor();

    /**
     * All four parts share the name "files" and the filename image.png, so the server receives
     * them as four values of one repeated field, in parameter order.
     */
    @POST("jsonImagesAction_imageUpload")
    @Multipart
    Observable<ImageListEntity> sendImages(@Part("files\"; filename=\"image.png\"") RequestBody files,
                                                 @Part("files\"; filename=\"image.png\"") RequestBody files2,
                                                 @Part("files\"; filename=\"image.png\"") RequestBody files3,
                                                 @Part("files\"; filename=\"image.png\"") RequestBody files4);

    @POST("patrolRecordAction_getStatistics")
    Observable<StatisticsEntity.Response> getStatistics(@Body StatisticsEntity.Request request);
}
