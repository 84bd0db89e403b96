/*
 * Declares the Retrofit service contract the app uses to reach its backend. Each method maps one
 * HTTP request to a typed Call, and the converter registered on the Retrofit instance turns the
 * response body into that model class. Nearly all methods POST a request model as the body to a
 * path relative to the base URL. Three GETs take a full URL at call time, and one sends form
 * fields as multipart. A Call does nothing until execute or enqueue is invoked, and each Call
 * instance runs once, so a retry needs clone.
 */
package com.torvobex.transportmanager.retrofit;

import com.google.gson.JsonObject;
import com.torvobex.transportmanager.adapters.HomeDataRequest;
import com.torvobex.transportmanager.models.AddBusAssistantRequest;
import com.torvobex.transportmanager.models.AddDispatchTripRequest;
import com.torvobex.transportmanager.models.AddDriverRequest;
import com.torvobex.transportmanager.models.AddFleetManagerRequest;
import com.torvobex.transportmanager.models.AddInstantRequest;
import com.torvobex.transportmanager.models.AddPickUpPointsRequest;
import com.torvobex.transportmanager.models.AddPickUpPointsResponse;
import com.torvobex.transportmanager.models.AddTagVendorRequest;
import com.torvobex.transportmanager.models.AddTripDetailsRequest;
import com.torvobex.transportmanager.models.AddTripDetailsResponse;
import com.torvobex.transportmanager.models.AddVehicleRequest;
import com.torvobex.transportmanager.models.AnnouncementsResponse;
import com.torvobex.transportmanager.models.AvailableDeliveryPersonResponse;
import com.torvobex.transportmanager.models.BusAssistantListResponse;
import com.torvobex.transportmanager.models.BusPositionRequest;
import com.torvobex.transportmanager.models.BusPositionResponse;
import com.torvobex.transportmanager.models.ChangePasswordRequest;
import com.torvobex.transportmanager.models.CommonRequest;
import com.torvobex.transportmanager.models.CommonResponse;
import com.torvobex.transportmanager.models.CommunicationEmailsResponse;
import com.torvobex.transportmanager.models.CommunicationNotificationsResponse;
import com.torvobex.transportmanager.models.DeleteNotificationRequest;
import com.torvobex.transportmanager.models.DeleteTripRequest;
import com.torvobex.transportmanager.models.DeviceHealthRequest;
import com.torvobex.transportmanager.models.DeviceHealthResponse;
import com.torvobex.transportmanager.models.DriverResponse;
import com.torvobex.transportmanager.models.FleetManagerResponse;
import com.torvobex.transportmanager.models.HolidaysVocationsRequest;
import com.torvobex.transportmanager.models.HolidaysVocationsResponse;
import com.torvobex.transportmanager.models.HomeDataResponse;
import com.torvobex.transportmanager.models.LeaveApproveRequest;
import com.torvobex.transportmanager.models.LoginRequest;
import com.torvobex.transportmanager.models.MessageDetailsRequest;
import com.torvobex.transportmanager.models.MessageDetailsResponse;
import com.torvobex.transportmanager.models.MessageReplyRequest;
import com.torvobex.transportmanager.models.MessagesRequest;
import com.torvobex.transportmanager.models.MessagesResponse;
import com.torvobex.transportmanager.models.NewAnnouncementRequest;
import com.torvobex.transportmanager.models.NewCommunicationEmailsRequest;
import com.torvobex.transportmanager.models.NewCommunicationNotificationRequest;
import com.torvobex.transportmanager.models.NewMessageRequest;
import com.torvobex.transportmanager.models.NewMessageResponse;
import com.torvobex.transportmanager.models.NotificationRequest;
import com.torvobex.transportmanager.models.NotificationResponse;
import com.torvobex.transportmanager.models.OptimisePickUpPointsRequest;
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse;
import com.torvobex.transportmanager.models.PendingLeavesRequest;
import com.torvobex.transportmanager.models.PendingOrdersListResponse;
import com.torvobex.transportmanager.models.RegisterRequest;
import com.torvobex.transportmanager.models.RegisterResponse;
import com.torvobex.transportmanager.models.ShiftResponse;
import com.torvobex.transportmanager.models.SingleTrackRequest;
import com.torvobex.transportmanager.models.SingleTrackResponse;
import com.torvobex.transportmanager.models.StudentAttendanceRequest;
import com.torvobex.transportmanager.models.StudentClassesResponse;
import com.torvobex.transportmanager.models.StudentListResponse;
import com.torvobex.transportmanager.models.TagVendorResponse;
import com.torvobex.transportmanager.models.TeacherResponse;
import com.torvobex.transportmanager.models.TodaysLeaveResponse;
import com.torvobex.transportmanager.models.TokenVerifyRequest;
import com.torvobex.transportmanager.models.TransportManagerResponse;
import com.torvobex.transportmanager.models.TripDetailsInfoResponse;
import com.torvobex.transportmanager.models.TripListResponse;
import com.torvobex.transportmanager.models.TripsCountResponse;
import com.torvobex.transportmanager.models.TripsStatisticsCountResponse;
import com.torvobex.transportmanager.models.UpdateBusAssistantRequest;
import com.torvobex.transportmanager.models.UpdateDriverRequest;
import com.torvobex.transportmanager.models.UpdateFleetManagerRequest;
import com.torvobex.transportmanager.models.UpdatePickUpPointsRequest;
import com.torvobex.transportmanager.models.UpdatePickUpPointsResponse;
import com.torvobex.transportmanager.models.UpdateShiftTimeRequest;
import com.torvobex.transportmanager.models.UpdateStudentMifareCardIDRequest;
import com.torvobex.transportmanager.models.UpdateStudentRequest;
import com.torvobex.transportmanager.models.UpdateTagVendorRequest;
import com.torvobex.transportmanager.models.UpdateTransportManagerRequest;
import com.torvobex.transportmanager.models.UpdateTripDetailsRequest;
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse;
import com.torvobex.transportmanager.models.UpdateUserRequest;
import com.torvobex.transportmanager.models.UpdateUserResponse;
import com.torvobex.transportmanager.models.UserCountResponse;
import com.torvobex.transportmanager.models.UserInfoResponse;
import com.torvobex.transportmanager.models.UserListRequest;
import com.torvobex.transportmanager.models.UserListResponse;
import com.torvobex.transportmanager.models.UserProfileResponse;
import com.torvobex.transportmanager.models.UserResponse;
import com.torvobex.transportmanager.models.VehicleDetailsResponse;
import com.torvobex.transportmanager.models.VehicleResponse;
import com.torvobex.transportmanager.models.ViewAssistantResponse;
import com.torvobex.transportmanager.models.ViewBusAssistantRequest;
import com.torvobex.transportmanager.models.ViewDriverRequest;
import com.torvobex.transportmanager.models.ViewDriverResponse;
import com.torvobex.transportmanager.models.ViewFleetManagerRequest;
import com.torvobex.transportmanager.models.ViewFleetManagerResponse;
import com.torvobex.transportmanager.models.ViewTagVendorRequest;
import com.torvobex.transportmanager.models.ViewTagVendorResponse;
import com.torvobex.transportmanager.models.ViewTransportManagerRequest;
import com.torvobex.transportmanager.models.ViewTransportManagerResponse;
import com.torvobex.transportmanager.models.ViewTripRequest;
import com.torvobex.transportmanager.models.ViewTripResponse;
import com.torvobex.transportmanager.models.ViewVehicleRequest;
import com.torvobex.transportmanager.models.ViewVehicleResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Defines the abstract methods used for interacting with the server.
 */

public interface IAppAPIs {

    /**
     * API for downloading an announcement MP3
     *
     * @return the call
     */

    @GET
    Call<ResponseBody> callAnnouncementMP3Download(@Url String url);

    @GET
    Call<JsonObject> googleDirections(@Url String url);

    /**
     * This works the same way as googleDirections: a bodiless GET to a caller-built URL, decoded
     * into a raw JsonObject. If the argument is relative, Retrofit resolves it against the base
     * URL instead.
     */
    @GET
    Call<JsonObject> googleGeocodes(@Url String url);

    /**
     * This is the first relative path. Retrofit resolves paths with no leading slash against the
     * base URL, which must end in a slash for the api/ segment to be appended. The reply uses the
     * same UserResponse model as tokenVerify.
     */
    @POST("api/login/transportmanager")
    Call<UserResponse> login(@Body LoginRequest loginRequest);

    /**
     * Profile fields go through this endpoint, while the password goes through updatePassword on a
     * separate path and returns the generic CommonResponse.
     */
    @POST("api/user/update")
    Call<UpdateUserResponse> updateUser(@Body UpdateUserRequest updateUserRequest);

    /**
     * resendToken decodes its reply into this same RegisterResponse, so one model must fit both
     * endpoints.
     */
    @POST("api/fm/register")
    Call<RegisterResponse> register(@Body RegisterRequest registerRequest);

    /**
     * HomeDataRequest is the body for most list, count and tracking calls in this interface. A
     * field added to it is therefore sent to every one of those endpoints.
     */
    @POST("api/dashboard/transportmanager")
    Call<HomeDataResponse> home(@Body HomeDataRequest homeDataRequest);

    /**
     * The trip count is a separate endpoint under the tm prefix, distinct from the statistics/trip
     * count below.
     */
    @POST("api/tm/trips/count")
    Call<TripsCountResponse> tripsCount(@Body HomeDataRequest homeDataRequest);

    /**
     * This posts to the vehicle list with student availability, not a statistics path. It decodes
     * into VehicleResponse, the same model as vehicleList and the tracking lists.
     */
    @POST("api/tm/vehicle/list_with_students_availability")
    Call<VehicleResponse> tripsStatistics(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/statistics/trip")
    Call<TripsStatisticsCountResponse> tripsStatisticsCount(@Body HomeDataRequest homeDataRequest);

    /**
     * The five statistics endpoints from seating to present differ only in the last path segment,
     * and all decode into StudentListResponse. A caller choosing by category can swap the method
     * while keeping one result handler.
     */
    @POST("api/tm/statistics/seating")
    Call<StudentListResponse> tripsStatisticsSeating(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/statistics/reserved")
    Call<StudentListResponse> tripsStatisticsReserved(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/statistics/absent")
    Call<StudentListResponse> tripsStatisticsAbsent(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/statistics/leave")
    Call<StudentListResponse> tripsStatisticsLeave(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/statistics/present")
    Call<StudentListResponse> tripsStatisticsPresent(@Body HomeDataRequest homeDataRequest);

    /**
     * This path is the same one teacherList uses, but here it takes a UserListRequest and decodes
     * into UserListResponse. A change to that server reply affects both models.
     */
    @POST("api/teacher/list")
    Call<UserListResponse> getUserList(@Body UserListRequest userListRequest);

    @POST("api/fm/user/driver_bus_assistant_list")
    Call<UserListResponse> getDriverBusAssistantList(@Body UserListRequest userListRequest);

    /**
     * The verification reply is decoded as UserResponse, the same model login returns.
     */
    @POST("api/fm/register/verify")
    Call<UserResponse> tokenVerify(@Body TokenVerifyRequest tokenVerifyRequest);

    /**
     * The reply from the profile_pic path is UserInfoResponse. getUserProfile uses user/view and
     * UserProfileResponse, and both send the shared HomeDataRequest.
     */
    @POST("api/user/profile_pic")
    Call<UserInfoResponse> getUserInfo(@Body HomeDataRequest homeDataRequest);

    @POST("api/user/view")
    Call<UserProfileResponse> getUserProfile(@Body HomeDataRequest userProfileRequest);

    /**
     * This reuses RegisterResponse from register, under the fm/user prefix rather than
     * fm/register.
     */
    @POST("api/fm/user/resend_verification_code")
    Call<RegisterResponse> resendToken(@Body HomeDataRequest homeDataRequest);

    @POST("api/user/changepassword_by_id")
    Call<CommonResponse> updatePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The driver and fleet manager lists both send HomeDataRequest. busAssistantList below takes
     * CommonRequest instead.
     */
    @POST("api/driver/list")
    Call<DriverResponse> driverList(@Body HomeDataRequest homeDataRequest);

    @POST("api/fleetmanager/list")
    Call<FleetManagerResponse> fleetManagerList(@Body HomeDataRequest homeDataRequest);

    @POST("api/helper/list")
    Call<BusAssistantListResponse> busAssistantList(@Body CommonRequest commonRequest);

    /**
     * This dispatch list path is a third source of TripListResponse, next to scheduledTripsList
     * and upcomingTrips.
     */
    @POST("api/fm/dispatch/list")
    Call<TripListResponse> dispatchTrip(@Body HomeDataRequest homeDataRequest);

    /**
     * This is the scheduled-trips list endpoint under the tm prefix. The other trip list,
     * upcomingTrips, points at a different path.
     */
    @POST("api/tm/trips/scheduled/list")
    Call<TripListResponse> scheduledTripsList(@Body HomeDataRequest homeDataRequest);

    /**
     * This posts to the track "upcoming" endpoint, while scheduledTripsList uses the
     * scheduled-trips list path. Both return TripListResponse, so callers choose by endpoint, not
     * by model.
     */
    @POST("api/track/upcoming")
    Call<TripListResponse> upcomingTrips(@Body HomeDataRequest homeDataRequest);

    /**
     * Add, delete and update of a bus assistant sit under the tm prefix, while view uses
     * api/helper without it.
     */
    @POST("api/tm/helper/add")
    Call<CommonResponse> addBusAssistant(@Body AddBusAssistantRequest addBusAssistantRequest);

    /**
     * Delete reuses ViewBusAssistantRequest, so whatever field identifies an assistant for viewing
     * also identifies it for deletion.
     */
    @POST("api/tm/helper/delete")
    Call<CommonResponse> deleteBusAssistant(@Body ViewBusAssistantRequest viewBusAssistantRequest);

    @POST("api/tm/helper/update")
    Call<CommonResponse> updateBusAssistant(@Body UpdateBusAssistantRequest updateBusAssistantRequest);

    @POST("api/helper/view")
    Call<ViewAssistantResponse> viewBusAssistant(@Body ViewBusAssistantRequest viewBusAssistantRequest);

    @POST("api/vehicle/list")
    Call<VehicleResponse> vehicleList(@Body HomeDataRequest homeDataRequest);

    /**
     * The running, idle, parked, untracked, never tracked and all vehicle endpoints take the same
     * body and return the same VehicleResponse. Only the path picks the filter, so one list
     * handler can serve each of them.
     */
    @POST("api/track/allrunning")
    Call<VehicleResponse> runningVehicle(@Body HomeDataRequest runningVehicleRequest);

    @POST("api/track/idle")
    Call<VehicleResponse> idle(@Body HomeDataRequest idleRequest);

    @POST("api/track/allparcked")
    Call<VehicleResponse> parked(@Body HomeDataRequest parkedRequest);

    @POST("api/track/untracked")
    Call<VehicleResponse> untracked(@Body HomeDataRequest untrackedRequest);

    @POST("api/track/nevertracked")
    Call<VehicleResponse> neverTracked(@Body HomeDataRequest neverTrackedRequest);

    /**
     * This posts to pickup/assigned, not a track path, yet decodes into VehicleResponse.
     * addInstantTrip below creates through a separate instantpickup/build path.
     */
    @POST("api/pickup/assigned")
    Call<VehicleResponse> instantTrip(@Body HomeDataRequest instantTripRequest);

    @POST("api/track/allvehicle")
    Call<VehicleResponse> allVehicle(@Body HomeDataRequest vehicleRequest);

    /**
     * Each RequestBody becomes a form part named by its annotation value, so the caller must wrap
     * every plain string in a RequestBody with a text media type. The image parameter has no name
     * in its annotation because a MultipartBody.Part carries its own name and filename. Retrofit
     * omits any part whose argument is null.
     */
    @POST("api/transportmanager/add")
    @Multipart
    Call<CommonResponse> addTransportManager(@Part("api_key") RequestBody apiKey,
                                             @Part("customer_id") RequestBody customerId,
                                             @Part("user_name") RequestBody userName,
                                             @Part("last_name") RequestBody last_name,
                                             @Part("email") RequestBody email,
                                             @Part("contact_number") RequestBody contact_number,
                                             @Part("password") RequestBody password,
                                             @Part("address") RequestBody address,
                                             @Part("city") RequestBody city,
                                             @Part("dob") RequestBody dob,
                                             @Part("gender") RequestBody gender,
                                             @Part("nationality") RequestBody nationality,
                                             @Part("internal_no") RequestBody internal_no,
                                             @Part("joining_date") RequestBody joining_date,
                                             @Part MultipartBody.Part image);

    /**
     * Unlike the multipart add, the update sends a single model in the request body, so the two
     * calls encode the same person differently.
     */
    @POST("api/tm/transportmanager/update")
    Call<CommonResponse> updateTransportManager(@Body UpdateTransportManagerRequest updateTransportManagerRequest);

    @POST("api/tm/transportmanager/list")
    Call<TransportManagerResponse> transportManagerList(@Body HomeDataRequest homeDataRequest);

    /**
     * View and delete share ViewTransportManagerRequest, so the identifier sent is the same for
     * both.
     */
    @POST("api/tm/transportmanager/view")
    Call<ViewTransportManagerResponse> viewTransportManager(@Body ViewTransportManagerRequest viewTransportManagerRequest);

    @POST("api/tm/transportmanager/delete")
    Call<CommonResponse> deleteTransportManager(@Body ViewTransportManagerRequest viewTransportManagerRequest);

    /**
     * Add, update and delete of a driver are under the tm prefix, while viewDriver uses
     * api/driver. deleteDriver reuses the view request model.
     */
    @POST("api/tm/driver/add")
    Call<CommonResponse> addDriver(@Body AddDriverRequest addDriverRequest);

    @POST("api/tm/driver/update")
    Call<CommonResponse> updateDriver(@Body UpdateDriverRequest updateDriverRequest);

    @POST("api/driver/view")
    Call<ViewDriverResponse> viewDriver(@Body ViewDriverRequest viewDriverRequest);

    @POST("api/tm/driver/delete")
    Call<CommonResponse> deleteDriver(@Body ViewDriverRequest viewDriverRequest);

    /**
     * All four fleet manager operations are under tm/fleetmanager. View and delete share
     * ViewFleetManagerRequest.
     */
    @POST("api/tm/fleetmanager/add")
    Call<CommonResponse> addFleetManager(@Body AddFleetManagerRequest addFleetManagerRequest);

    @POST("api/tm/fleetmanager/update")
    Call<CommonResponse> updateFleetManager(@Body UpdateFleetManagerRequest updateFleetManagerRequest);

    @POST("api/tm/fleetmanager/view")
    Call<ViewFleetManagerResponse> viewFleetManager(@Body ViewFleetManagerRequest viewFleetManagerRequest);

    @POST("api/tm/fleetmanager/delete")
    Call<CommonResponse> deleteFleetManager(@Body ViewFleetManagerRequest viewFleetManagerRequest);

    /**
     * A scheduled trip is created and deleted through fm/scheduletrip, but read and updated
     * through tm/trips/scheduled, so related calls span two path prefixes.
     */
    @POST("api/fm/scheduletrip/add")
    Call<AddTripDetailsResponse> addTripDetails(@Body AddTripDetailsRequest addTripDetailsRequest);

    @POST("api/tm/trips/scheduled/view")
    Call<ViewTripResponse> viewTripDetails(@Body ViewTripRequest viewTripRequest);

    @POST("api/tm/trips/scheduled/update")
    Call<UpdateTripDetailsResponse> updateTripDetails(@Body UpdateTripDetailsRequest updateTripDetailsRequest);

    /**
     * Deletion takes its own DeleteTripRequest and returns only the generic CommonResponse, not a
     * trip model.
     */
    @POST("api/fm/scheduletrip/delete")
    Call<CommonResponse> deleteTrip(@Body DeleteTripRequest deleteTripRequest);

    /**
     * Adding a dispatch trip returns CommonResponse. viewDispatchTripDetails decodes into
     * ViewTripResponse with the same ViewTripRequest as viewTripDetails, only on the dispatch
     * path.
     */
    @POST("api/fm/dispatch/add_trip")
    Call<CommonResponse> addDispatchTrip(@Body AddDispatchTripRequest addDispatchTripRequest);

    @POST("api/fm/dispatch/view")
    Call<ViewTripResponse> viewDispatchTripDetails(@Body ViewTripRequest viewTripRequest);

    @POST("api/fm/list/holidays_vacation")
    Call<HolidaysVocationsResponse> holidaysVocationsList(@Body HolidaysVocationsRequest holidaysVocationsRequest);

    /**
     * This takes the generic CommonRequest rather than a trip-specific request model.
     */
    @POST("api/fm/scheduletrip/info")
    Call<TripDetailsInfoResponse> tripDetailsInfo(@Body CommonRequest tripDetailsInfoRequest);

    /**
     * Today's leaves and pendingLeaves both decode into TodaysLeaveResponse, but pendingLeaves
     * sends its own PendingLeavesRequest.
     */
    @POST("api/tm/leave/todayslist")
    Call<TodaysLeaveResponse> todayLeaveList(@Body HomeDataRequest todayLeaveRequest);

    /**
     * The pending order list is served from the dispatch path and shares HomeDataRequest as its
     * body.
     */
    @POST("api/fm/dispatch/pending_list")
    Call<PendingOrdersListResponse> pendingOrderList(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/user/count")
    Call<UserCountResponse> userCount(@Body HomeDataRequest userCountRequest);

    /**
     * Single-vehicle tracking and bus position each have their own request and response models,
     * unlike the shared VehicleResponse of the bulk tracking lists.
     */
    @POST("api/track/single")
    Call<SingleTrackResponse> trackSingle(@Body SingleTrackRequest singleTrackRequest);

    @POST("api/track/busposition")
    Call<BusPositionResponse> busPosition(@Body BusPositionRequest busPositionRequest);

    /**
     * addVehicle and updateVehicle both send AddVehicleRequest, and only the path tells the server
     * which one it is. Any identifier the update needs must travel inside that same model.
     */
    @POST("api/fm/vehicle/add")
    Call<CommonResponse> addVehicle(@Body AddVehicleRequest addVehicleRequest);

    @POST("api/fm/vehicle/update")
    Call<CommonResponse> updateVehicle(@Body AddVehicleRequest addVehicleRequest);

    /**
     * View uses api/vehicle without a prefix, while delete under fm reuses ViewVehicleRequest as
     * its body.
     */
    @POST("api/vehicle/view")
    Call<ViewVehicleResponse> viewVehicle(@Body ViewVehicleRequest viewVehicleRequest);

    @POST("api/fm/vehicle/delete")
    Call<CommonResponse> deleteVehicle(@Body ViewVehicleRequest viewVehicleRequest);

    /**
     * This fm/vehicle/details path returns VehicleDetailsResponse and is separate from viewVehicle
     * and ViewVehicleResponse.
     */
    @POST("api/fm/vehicle/details")
    Call<VehicleDetailsResponse> vehicleDetails(@Body HomeDataRequest vehicleDetailsRequest);

    @POST("api/fm/dispatch/delivery_person")
    Call<AvailableDeliveryPersonResponse> availableDeliveryPersonsList(@Body HomeDataRequest availableDeliveryPersonRequest);

    /**
     * The list and send endpoints for driver push notifications share the
     * fm/pushnotification/todriver prefix and use separate request models.
     */
    @POST("api/fm/pushnotification/todriver/list")
    Call<CommunicationNotificationsResponse> communicationNotificationsList(@Body HomeDataRequest communicationNotificationsRequest);

    @POST("api/tm/leave/pendings")
    Call<TodaysLeaveResponse> pendingLeaves(@Body PendingLeavesRequest pendingLeavesRequest);

    /**
     * Approve and reject send the identical LeaveApproveRequest, so only the chosen method decides
     * the outcome. Calling the wrong one with the same body records the opposite decision.
     */
    @POST("api/tm/leave/approve")
    Call<CommonResponse> approveLeave(@Body LeaveApproveRequest leaveApproveRequest);

    @POST("api/tm/leave/reject")
    Call<CommonResponse> rejectLeave(@Body LeaveApproveRequest leaveRejectRequest);

    @POST("api/fm/pushnotification/todriver/sent")
    Call<CommonResponse> addNewCommunicationNotification(@Body NewCommunicationNotificationRequest newCommunicationNotificationRequest);

    /**
     * The four compose endpoints below share NewCommunicationEmailsRequest. The recipient group
     * and whether it goes to everyone are picked by the path, not by the body.
     */
    @POST("api/fm/driver/email_list")
    Call<CommunicationEmailsResponse> communicationEmailsList(@Body HomeDataRequest communicationEmailsRequest);

    @POST("api/fm/composemail/todriver")
    Call<CommonResponse> addNewDriverEmails(@Body NewCommunicationEmailsRequest communicationNewEmailsRequest);

    @POST("api/fm/composemail/tohelper")
    Call<CommonResponse> addNewBusAssistantsEmails(@Body NewCommunicationEmailsRequest communicationNewEmailsRequest);

    /**
     * This /all variant posts the same model as addNewDriverEmails, so any recipient fields in it
     * are sent along and handled by whatever the server does for the all path.
     */
    @POST("api/fm/composemail/todriver/all")
    Call<CommonResponse> addNewDriverEmailsAll(@Body NewCommunicationEmailsRequest communicationNewEmailsRequest);

    @POST("api/fm/composemail/tohelper/all")
    Call<CommonResponse> addNewBusAssistantsEmailsAll(@Body NewCommunicationEmailsRequest communicationNewEmailsRequest);

    /**
     * Despite the general name, this posts to the student profile image update path.
     */
    @POST("api/tm/student/profileimage_update")
    Call<CommonResponse> updateStudent(@Body UpdateStudentRequest updateStudentRequest);

    /**
     * The notification history list takes a NotificationRequest. Deletion is the bulk_delete
     * endpoint further down with its own request model.
     */
    @POST("api/notification/user_history")
    Call<NotificationResponse> notificationList(@Body NotificationRequest notificationRequest);

    /**
     * The NFC card id update is a separate endpoint from the profile image update, each with its
     * own model.
     */
    @POST("api/tm/student/nfc_update")
    Call<CommonResponse> updateStudentMiFareCard(@Body UpdateStudentMifareCardIDRequest updateStudentMiFareCardRequest);

    @POST("api/audio/list")
    Call<AnnouncementsResponse> getAnnouncementsList(@Body CommonRequest announcementsRequest);

    @POST("api/audio/add")
    Call<CommonResponse> addNewAnnouncement(@Body NewAnnouncementRequest newAnnouncementRequest);

    /**
     * Message list, new, detail and reply each have their own request model. New returns
     * NewMessageResponse, while reply returns only CommonResponse.
     */
    @POST("api/message/list")
    Call<MessagesResponse> getMessageList(@Body MessagesRequest messagesRequest);

    @POST("api/message/new")
    Call<NewMessageResponse> addNewMessage(@Body NewMessageRequest newMessageRequest);

    @POST("api/message/detail")
    Call<MessageDetailsResponse> getMessageDetails(@Body MessageDetailsRequest messageDetailsRequest);

    @POST("api/message/reply")
    Call<CommonResponse> addMessageReply(@Body MessageReplyRequest messageReplyRequest);

    /**
     * Tag vendor view and list use api/tagvendor, while add, update and delete are under tm.
     * Delete reuses ViewTagVendorRequest.
     */
    @POST("api/tagvendor/view")
    Call<ViewTagVendorResponse> viewTagVendor(@Body ViewTagVendorRequest viewTagVendorRequest);

    @POST("api/tagvendor/list")
    Call<TagVendorResponse> tagVendorList(@Body HomeDataRequest tagVendorListRequest);

    @POST("api/tm/tagvendor/add")
    Call<CommonResponse> addTagVendor(@Body AddTagVendorRequest addTagVendorRequest);

    @POST("api/tm/tagvendor/update")
    Call<CommonResponse> updateTagVendor(@Body UpdateTagVendorRequest updateTagVendorRequest);

    @POST("api/tm/tagvendor/delete")
    Call<CommonResponse> deleteTagVendor(@Body ViewTagVendorRequest viewTagVendorRequest);

    /**
     * The device health report takes its own DeviceHealthRequest under the fm/report prefix.
     */
    @POST("api/fm/report/devicehealth")
    Call<DeviceHealthResponse> deviceHealth(@Body DeviceHealthRequest deviceHealthRequest);

    /**
     * This path matches getUserList, but the call sends HomeDataRequest and decodes into
     * TeacherResponse.
     */
    @POST("api/teacher/list")
    Call<TeacherResponse> teacherList(@Body HomeDataRequest teacherListRequest);

    /**
     * The shift list and shift time update share the api/shift prefix. The update returns only
     * CommonResponse, so refreshed times must be fetched again through this list.
     */
    @POST("api/shift/list")
    Call<ShiftResponse> shiftList(@Body HomeDataRequest shiftListRequest);

    /**
     * Class students and attendance both decode into StudentListResponse, the same model as the
     * statistics lists.
     */
    @POST("api/student/class_students")
    Call<StudentListResponse> studentList(@Body HomeDataRequest homeDataRequest);

    @POST("api/classes/list")
    Call<StudentClassesResponse> studentClasses(@Body HomeDataRequest homeDataRequest);

    @POST("api/tm/student/attendance")
    Call<StudentListResponse> studentAttendance(@Body StudentAttendanceRequest studentAttendanceRequest);

    @POST("api/shift/timeupdate")
    Call<CommonResponse> updateShiftTime(@Body UpdateShiftTimeRequest updateShiftTimeRequest);

    @POST("api/notification/bulk_delete")
    Call<CommonResponse> deleteNotifications(@Body DeleteNotificationRequest deleteNotificationRequest);

    /**
     * Adding, updating and optimising pickup points all sit under fm/scheduletrip, and each has a
     * dedicated request and response pair.
     */
    @POST("api/fm/scheduletrip/add_pickuppoint")
    Call<AddPickUpPointsResponse> addPickUpPoints(@Body AddPickUpPointsRequest addPickUpPointRequest);

    @POST("api/fm/scheduletrip/update_pickuppoint")
    Call<UpdatePickUpPointsResponse> updatePickUpPoints(@Body UpdatePickUpPointsRequest updatePickUpPointRequest);

    /**
     * Building an instant pickup returns CommonResponse. The assigned pickup list is read back
     * through instantTrip.
     */
    @POST("api/instantpickup/build")
    Call<CommonResponse> addInstantTrip(@Body AddInstantRequest addInstantRequest);

    /**
     * The optimisation reply is its own OptimisePickUpPointsResponse, separate from the add and
     * update results.
     */
    @POST("api/fm/scheduletrip/optimize_pickup_point")
    Call<OptimisePickUpPointsResponse> optimisePickUpPoints(@Body OptimisePickUpPointsRequest optimisePickUpPointsRequest);
}
