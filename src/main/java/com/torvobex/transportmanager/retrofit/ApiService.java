/*
 * Wraps each backend request the app makes. A request method builds a Retrofit Call from the
 * IAppAPIs proxy, passes the URL and request object to Utils.showInput, enqueues it, and reports
 * the outcome asynchronously to one of three listener objects held in fields. All callers share
 * one instance from getInstance, so a screen must register its listener with the matching setter
 * before the reply arrives, and whichever listener is registered at that moment receives it.
 * Successes carry a tag string shaped like the endpoint path, so one listener can serve several
 * requests by branching on the tag. Failures carry only a message string. The Google Maps
 * directions and geocode methods reuse the same proxy with a full address.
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
import com.torvobex.transportmanager.utils.Constants;
import com.torvobex.transportmanager.utils.Utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one Retrofit proxy and three listener slots. Request methods return nothing, so a caller
 * learns the result of a request only through whichever listener is set when the reply comes back.
 */
public class ApiService {

    /**
     * Stays null until the first getInstance call. After that, every caller in the process shares
     * this object and its listener fields.
     */
    private static ApiService ourInstance = null;
    /**
     * Created once in the private constructor and never replaced. Each request method asks it for
     * a fresh Call, so Calls are not shared between requests, apart from the MP3 download kept in
     * mp3DownloadCall.
     */
    private IAppAPIs iAppAPIs;
    /**
     * The main listener. Callbacks read this field when the response arrives, not when the request
     * starts. If a second screen calls setApisCallbacks while a request from the first is still in
     * flight, the second screen gets that result. Most callbacks call it without a null check, so
     * it must hold a listener whenever one of those requests can complete.
     */
    private IApisCallbacks apisCallbacks;
    /**
     * Read only by callTrackAllVehicleApi, so the all-vehicles result goes to a listener other
     * than the one in apisCallbacks. It is read late in the same way as apisCallbacks.
     */
    private IApisAllVehiclesCallbacks apisAllVehiclesCallbacks;
    /**
     * Read by the three pickup-point methods, the positional geocode lookup and the directions
     * call. The pickup-point methods and the geocode lookup read it when the reply arrives. The
     * directions call copies it into a local before sending.
     */
    private IApisAddTripsCallbacks apisAddTripsCallbacks;
    /**
     * The most recent MP3 download, kept so cancelAnnouncementMP3DownloadApi can abort it. Each
     * new download overwrites it. Starting download B while A is still running leaves A out of
     * reach of the cancel method.
     */
    private Call mp3DownloadCall;

    /**
     * Creates the shared instance lazily. The method is synchronized, so two threads calling it at
     * once cannot both see null and build two proxies. Only creation is guarded; the setters and
     * request methods take no lock.
     */
    public static synchronized ApiService getInstance()
    {
        if (ourInstance == null)
            ourInstance = new ApiService();

        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way to get an instance. create() turns the IAppAPIs
     * interface into a working proxy tied to the Retrofit object returned at this moment. Because
     * this runs once, that tie lasts as long as the instance.
     */
    private ApiService() {
        iAppAPIs = RetrofitClient.getRetrofit().create(IAppAPIs.class);
    }

    /**
     * Replaces the listener rather than adding one. Only one main listener exists at a time. The
     * previous one stops receiving results, even for requests it started but that have not yet
     * returned.
     */
    public void setApisCallbacks(IApisCallbacks apisCallbacks) {
        this.apisCallbacks = apisCallbacks;
    }

    /**
     * Same replace-not-add rule, for the slot read only by the all-vehicles tracking request. It
     * must be set separately from setApisCallbacks.
     */
    public void setApisAllVehiclesCallbacks(IApisAllVehiclesCallbacks apisAllVehiclesCallbacks) {
        this.apisAllVehiclesCallbacks = apisAllVehiclesCallbacks;
    }

    /**
     * Same replace-not-add rule, for the slot used by the pickup-point requests, the positional
     * geocode lookup and, if set, the directions call.
     */
    public void setApisAddTripsCallbacks(IApisAddTripsCallbacks apisAddTripsCallbacks) {
        this.apisAddTripsCallbacks = apisAddTripsCallbacks;
    }

    /**
     * Sends the login request and reports to apisCallbacks. Nearly every JSON method below follows
     * this template. It builds the Call, logs it and enqueues it. On a 200 it passes the parsed
     * body and an endpoint tag to onSuccess; otherwise it passes a message string to onFailure.
     * Methods differ only in request and response types, tag, listener slot, extra success checks
     * and failure text.
     */
    public void callLoginApi(LoginRequest request) {
        // Only builds the Call from the annotated interface method. Nothing goes over the network
        // until enqueue.
        Call<UserResponse> call = iAppAPIs.login(request);
        // call.request() assembles the HTTP request from the interface annotations without sending
        // it. The URL handed to Utils.showInput therefore already includes the base URL and path.
        Utils.showInput(call.request().url().toString(), request);
        // enqueue returns at once and runs the exchange in the background. For each enqueued Call,
        // Retrofit invokes exactly one of onResponse or onFailure.
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Only status 200 counts as success. A 201 or 204 goes to the else branch even
                // though Retrofit treats it as successful and parses its body.
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // The tag is a fixed string shaped like the endpoint path. Listeners that
                    // serve several requests branch on this exact text, so a listener comparing
                    // tags must use the same spelling.
                    apisCallbacks.onSuccess(response.body(), "api/login/transportmanager");
                } else {
                    // onFailure carries only a message and no tag. A listener with several
                    // requests outstanding cannot tell from the call which one failed.
                    try {
                        // For any status outside 2xx, Retrofit leaves body() null, so getMessage()
                        // throws and control moves to the catch. The server's own message is
                        // reported here only for 2xx codes other than 200.
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        // The stack trace is printed, but the listener still receives a message
                        // through the fallback on the next line.
                        ex.printStackTrace();
                        // Fallback for non-2xx replies. response.message() is the HTTP reason
                        // phrase from the status line, for example "Unauthorized" for a 401, not
                        // text from the error body.
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained or its body could not be converted,
                // for example on a timeout, no network, malformed JSON or a cancelled call. The
                // Throwable is discarded and the fixed apology text is sent instead.
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Registration request. Success delivers a RegisterResponse under its own tag. Failures follow
     * callLoginApi, including the reason-phrase fallback for non-2xx replies.
     */
    public void callRegisterApi(RegisterRequest request) {
        Call<RegisterResponse> call = iAppAPIs.register(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/register");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Reuses the generic HomeDataRequest as its payload. It answers with the same RegisterResponse
     * type as registration, so a listener handling both must tell them apart by tag, not by the
     * body's class.
     */
    public void callResendTokenApi(HomeDataRequest request) {
        Call<RegisterResponse> call = iAppAPIs.resendToken(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/user/resend_verification_code");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Confirms a verification token. Success returns a UserResponse, the same type login yields,
     * under a separate tag so the listener can tell a verified registration from an ordinary
     * login.
     */
    public void callTokenVerifyApi(TokenVerifyRequest request) {
        Call<UserResponse> call = iAppAPIs.tokenVerify(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/register/verify");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Dashboard data: a HomeDataRequest in and a HomeDataResponse out, tagged as the transport
     * manager dashboard. No result-flag check, so any 200 reaches onSuccess.
     */
    public void callHomeDataApi(HomeDataRequest request) {
        Call<HomeDataResponse> call = iAppAPIs.home(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<HomeDataResponse>() {
            @Override
            public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/dashboard/transportmanager");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Fetches the running-vehicle list. Unlike most methods, success also needs the body's result
     * flag, so a well-formed 200 reply that the server marks unsuccessful goes to onFailure.
     */
    public void callRunningVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.runningVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                // Example: status 200 with result false and message "No data" skips this branch.
                // In the else, body() is not null, so onFailure receives "No data" directly and
                // the catch is never entered.
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/allrunning");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Same two-part success test as callRunningVehicleApi, for parked vehicles. All five tracking
     * lists share the VehicleResponse type, so the tag alone separates running, parked, idle,
     * untracked and never-tracked results.
     */
    public void callParkedVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.parked(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    // Listeners must compare against this tag exactly as written here, because it
                    // is the only thing that separates this reply from the other tracking lists.
                    apisCallbacks.onSuccess(response.body(), "api/track/allparcked");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Idle-vehicle list, gated on status 200 and the result flag like the other tracking lists. A
     * false flag turns into onFailure with the server's message.
     */
    public void callIdleVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.idle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/idle");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Untracked-vehicle list with the same status-plus-result-flag test. Its VehicleResponse is
     * separated from the other lists only by its tag.
     */
    public void callUnTrackedVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.untracked(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/untracked");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Never-tracked vehicle list with the same two-part test. A 200 whose result is false reaches
     * onFailure with the body's message, not the HTTP reason phrase.
     */
    public void callNeverTrackedVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.neverTracked(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/nevertracked");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * All-vehicles list, delivered to apisAllVehiclesCallbacks instead of the main listener. It
     * checks only the status, not the result flag, so a 200 with result false still arrives
     * through onSuccess and the listener must inspect the body itself.
     */
    public void callTrackAllVehicleApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.allVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // This slot is filled only by setApisAllVehiclesCallbacks. Registering the
                    // main listener does not make this result reach it.
                    apisAllVehiclesCallbacks.onSuccess(response.body(), "api/track/allvehicle");
                } else {
                    try {
                        apisAllVehiclesCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisAllVehiclesCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisAllVehiclesCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Tracks one vehicle. Success needs status 200 and getResult() true on the
     * SingleTrackResponse, matching the result checks on the vehicle lists.
     */
    public void callSingleTrackApi(SingleTrackRequest request) {
        Call<SingleTrackResponse> call = iAppAPIs.trackSingle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<SingleTrackResponse>() {
            @Override
            public void onResponse(Call<SingleTrackResponse> call, Response<SingleTrackResponse> response) {
                if(response.code() == 200 && response.body().getResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/single");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleTrackResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Asks for a bus position and calls the main listener only when the status is 200. No other
     * outcome produces a listener call, so a caller cannot rely on a failure callback from this
     * method.
     */
    public void callBusPositionApi(BusPositionRequest request) {
        Call<BusPositionResponse> call = iAppAPIs.busPosition(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<BusPositionResponse>() {
            @Override
            public void onResponse(Call<BusPositionResponse> call, Response<BusPositionResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/busposition");
                }
            }

            @Override
            public void onFailure(Call<BusPositionResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Upcoming trips list. It shares the TripListResponse type with the scheduled and dispatch
     * lists, so listeners separate the three by tag.
     */
    public void callUpcomingTripsApi(HomeDataRequest request) {
        Call<TripListResponse> call = iAppAPIs.upcomingTrips(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripListResponse>() {
            @Override
            public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/track/upcoming");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Same request type as callUpcomingTripsApi, but a different endpoint and tag, so listeners can
     * tell the two lists apart.
     */
    public void callScheduledTripsListApi(HomeDataRequest request) {
        // Built from the same kind of HomeDataRequest the upcoming list takes. Only the proxy
        // method, and therefore the endpoint, differs.
        Call<TripListResponse> call = iAppAPIs.scheduledTripsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripListResponse>() {
            @Override
            public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/trips/scheduled/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripListResponse> call, Throwable t) {
                // The transport-failure text matches the upcoming list's. With no tag on
                // onFailure, a listener awaiting both lists cannot tell which one failed.
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Sends a HomeDataRequest through instantTrip. The reply is a VehicleResponse tagged as the
     * assigned-pickup endpoint, which is the only label the listener sees.
     */
    public void callInstantTripApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.instantTrip(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/pickup/assigned");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Lists dispatch trips. It is the third method delivering a TripListResponse, so its tag is
     * the only way a shared listener can tell it from the upcoming and scheduled lists.
     */
    public void callDispatchTripApi(HomeDataRequest request) {
        Call<TripListResponse> call = iAppAPIs.dispatchTrip(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripListResponse>() {
            @Override
            public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/dispatch/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Plain vehicle list as a VehicleResponse. Unlike the tracking lists there is no result-flag
     * check, so any 200 counts as a success.
     */
    public void callVehicleListApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.vehicleList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/vehicle/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Vehicle details as a VehicleDetailsResponse, chosen by whatever fields the caller set on the
     * HomeDataRequest.
     */
    public void callVehicleDetailsApi(HomeDataRequest request) {
        Call<VehicleDetailsResponse> call = iAppAPIs.vehicleDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleDetailsResponse>() {
            @Override
            public void onResponse(Call<VehicleDetailsResponse> call, Response<VehicleDetailsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/vehicle/details");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleDetailsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Creates a vehicle. The reply is the generic CommonResponse shared by most create, update and
     * delete calls in this class, so listeners tell them apart by tag.
     */
    public void callAddVehicleApi(AddVehicleRequest request) {
        Call<CommonResponse> call = iAppAPIs.addVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/vehicle/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Looks up one vehicle with a ViewVehicleRequest. The same request type drives
     * callDeleteVehicleApi, so callers can reuse one object for viewing and deleting.
     */
    public void callViewVehicleApi(ViewVehicleRequest request) {
        Call<ViewVehicleResponse> call = iAppAPIs.viewVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewVehicleResponse>() {
            @Override
            public void onResponse(Call<ViewVehicleResponse> call, Response<ViewVehicleResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/vehicle/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewVehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Reuses AddVehicleRequest, so add and update send the same shape. Only the proxy method and
     * the tag differ from callAddVehicleApi.
     */
    public void callUpdateVehicleApi(AddVehicleRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/vehicle/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes with the same request shape used for viewing. Success is any 200, whatever fields
     * the returned CommonResponse holds.
     */
    public void callDeleteVehicleApi(ViewVehicleRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteVehicle(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/vehicle/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Device-health report: a DeviceHealthRequest in and a DeviceHealthResponse out, under the
     * fleet-manager report tag.
     */
    public void callDeviceHealthApi(DeviceHealthRequest request) {
        Call<DeviceHealthResponse> call = iAppAPIs.deviceHealth(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<DeviceHealthResponse>() {
            @Override
            public void onResponse(Call<DeviceHealthResponse> call, Response<DeviceHealthResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/report/devicehealth");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceHealthResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Notification history. Takes its own NotificationRequest rather than the shared
     * HomeDataRequest and returns a NotificationResponse.
     */
    public void callNotificationListApi(NotificationRequest request) {
        Call<NotificationResponse> call = iAppAPIs.notificationList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/notification/user_history");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Bulk delete. One DeleteNotificationRequest and one CommonResponse cover the whole batch; the
     * listener gets a single success or failure for all of it.
     */
    public void callDeleteNotificationsApi(DeleteNotificationRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteNotifications(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/notification/bulk_delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Shift list as a ShiftResponse. Its tag is also the key a listener uses to separate it from
     * updateShiftTime's reply.
     */
    public void callShiftListApi(HomeDataRequest request) {
        Call<ShiftResponse> call = iAppAPIs.shiftList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ShiftResponse>() {
            @Override
            public void onResponse(Call<ShiftResponse> call, Response<ShiftResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/shift/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShiftResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Assistant list. It takes a CommonRequest rather than HomeDataRequest, and like the other
     * assistant requests its tag uses the word helper.
     */
    public void callBusAssistantListApi(CommonRequest request) {
        Call<BusAssistantListResponse> call = iAppAPIs.busAssistantList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<BusAssistantListResponse>() {
            @Override
            public void onResponse(Call<BusAssistantListResponse> call, Response<BusAssistantListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/helper/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<BusAssistantListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds an assistant and returns a CommonResponse under the tm helper add tag.
     */
    public void callAddBusAssistantApi(AddBusAssistantRequest request) {
        Call<CommonResponse> call = iAppAPIs.addBusAssistant(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/helper/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Fetches one assistant through viewBusAssistant and returns a ViewAssistantResponse. The
     * ViewBusAssistantRequest type also drives callDeleteBusAssistantApi.
     */
    public void callViewVehicleAssistantApi(ViewBusAssistantRequest request) {
        Call<ViewAssistantResponse> call = iAppAPIs.viewBusAssistant(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewAssistantResponse>() {
            @Override
            public void onResponse(Call<ViewAssistantResponse> call, Response<ViewAssistantResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/helper/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewAssistantResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates an assistant. updateVehicleAssistant further down issues the same proxy call with
     * the same tag, so a listener cannot tell which of the two started a request.
     */
    public void callUpdateVehicleAssistantApi(UpdateBusAssistantRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateBusAssistant(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/helper/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes an assistant, reusing the request type of the view call. Any 200 is reported as a
     * success.
     */
    public void callDeleteBusAssistantApi(ViewBusAssistantRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteBusAssistant(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/helper/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Teacher list. Its tag is also used by callUserList with a UserListResponse body, so a
     * listener seeing this tag must check whether the body is a TeacherResponse or a
     * UserListResponse.
     */
    public void callTeacherListApi(HomeDataRequest request) {
        Call<TeacherResponse> call = iAppAPIs.teacherList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TeacherResponse>() {
            @Override
            public void onResponse(Call<TeacherResponse> call, Response<TeacherResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/teacher/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Tag-vendor list as a TagVendorResponse. It starts the list, add, view, update and delete
     * group that follows.
     */
    public void callTagVendorListApi(HomeDataRequest request) {
        Call<TagVendorResponse> call = iAppAPIs.tagVendorList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TagVendorResponse>() {
            @Override
            public void onResponse(Call<TagVendorResponse> call, Response<TagVendorResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tagvendor/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TagVendorResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds a tag vendor. The reply is a CommonResponse, like the update and delete calls in this
     * group.
     */
    public void callAddTagVendorApi(AddTagVendorRequest request) {
        Call<CommonResponse> call = iAppAPIs.addTagVendor(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/tagvendor/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Views one tag vendor with a ViewTagVendorRequest, the same request type
     * callDeleteTagVendorApi takes.
     */
    public void callViewTagVendorApi(ViewTagVendorRequest request) {
        Call<ViewTagVendorResponse> call = iAppAPIs.viewTagVendor(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewTagVendorResponse>() {
            @Override
            public void onResponse(Call<ViewTagVendorResponse> call, Response<ViewTagVendorResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tagvendor/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewTagVendorResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates a tag vendor with its own UpdateTagVendorRequest shape, not the add request.
     */
    public void callUpdateTagVendorApi(UpdateTagVendorRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateTagVendor(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/tagvendor/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes a tag vendor identified by the view request type. Success is any 200.
     */
    public void callDeleteTagVendorApi(ViewTagVendorRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteTagVendor(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/tagvendor/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Driver list as a DriverResponse. It starts the driver list, add, view, update and delete
     * group.
     */
    public void callDriverListApi(HomeDataRequest request) {
        Call<DriverResponse> call = iAppAPIs.driverList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<DriverResponse>() {
            @Override
            public void onResponse(Call<DriverResponse> call, Response<DriverResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/driver/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<DriverResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds a driver with an AddDriverRequest and returns a CommonResponse.
     */
    public void callAddDriverApi(AddDriverRequest request) {
        Call<CommonResponse> call = iAppAPIs.addDriver(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/driver/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Views one driver. ViewDriverRequest is shared with callDeleteDriverApi.
     */
    public void callViewDriverApi(ViewDriverRequest request) {
        Call<ViewDriverResponse> call = iAppAPIs.viewDriver(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewDriverResponse>() {
            @Override
            public void onResponse(Call<ViewDriverResponse> call, Response<ViewDriverResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/driver/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewDriverResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates a driver. updateDriver below makes the identical call with the identical tag, so
     * listeners see no difference between the two entry points.
     */
    public void callUpdateDriverApi(UpdateDriverRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateDriver(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/driver/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes a driver by the view request type and reports any 200 as a success.
     */
    public void callDeleteDriverApi(ViewDriverRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteDriver(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/driver/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Fleet-manager list as a FleetManagerResponse. It starts the fleet-manager list, add, view,
     * update and delete group.
     */
    public void callFleetManagerListApi(HomeDataRequest request) {
        Call<FleetManagerResponse> call = iAppAPIs.fleetManagerList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<FleetManagerResponse>() {
            @Override
            public void onResponse(Call<FleetManagerResponse> call, Response<FleetManagerResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fleetmanager/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<FleetManagerResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds a fleet manager from an AddFleetManagerRequest. The reply is a CommonResponse.
     */
    public void callAddFleetManagerApi(AddFleetManagerRequest request) {
        Call<CommonResponse> call = iAppAPIs.addFleetManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/fleetmanager/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Views one fleet manager. Unlike the list tag, this tag carries the tm prefix, so listeners
     * must match it as written.
     */
    public void callViewFleetMangerApi(ViewFleetManagerRequest request) {
        Call<ViewFleetManagerResponse> call = iAppAPIs.viewFleetManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewFleetManagerResponse>() {
            @Override
            public void onResponse(Call<ViewFleetManagerResponse> call, Response<ViewFleetManagerResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/fleetmanager/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewFleetManagerResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates a fleet manager with its own UpdateFleetManagerRequest shape.
     */
    public void callUpdateFleetManagerApi(UpdateFleetManagerRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateFleetManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/fleetmanager/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes a fleet manager identified by the view request type.
     */
    public void callDeleteFleetManagerApi(ViewFleetManagerRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteFleetManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/fleetmanager/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Transport-manager list as a TransportManagerResponse, under a tm-prefixed tag.
     */
    public void callTransportManagerListApi(HomeDataRequest request) {
        Call<TransportManagerResponse> call = iAppAPIs.transportManagerList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TransportManagerResponse>() {
            @Override
            public void onResponse(Call<TransportManagerResponse> call, Response<TransportManagerResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/transportmanager/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TransportManagerResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Creates a transport manager with a multipart form. Each text field arrives as a ready-made
     * RequestBody and the photo as a MultipartBody.Part. The caller builds every part; this method
     * only forwards them and reports the CommonResponse.
     */
    public void callAddTransportManagerApi(RequestBody deviceToken,
                                           RequestBody deviceID,
                                           RequestBody name,
                                           RequestBody email,
                                           RequestBody password,
                                           RequestBody mobile,
                                           RequestBody qualification,
                                           RequestBody experience,
                                           RequestBody country_code,
                                           RequestBody city_code,
                                           RequestBody height,
                                           RequestBody weight,
                                           RequestBody address,
                                           RequestBody joining_date,
                                           MultipartBody.Part image) {
        // Arguments must follow the parameter order of addTransportManager exactly. Every text
        // field has the same RequestBody type, so the compiler cannot catch two swapped fields.
        Call<CommonResponse> call = iAppAPIs.addTransportManager(deviceToken, deviceID, name, email, password, mobile, qualification,
                experience, country_code, city_code, height, weight, address, joining_date, image);
        // Unlike the JSON methods, nothing is passed to Utils.showInput before sending. This
        // request's fields, the password part included, never reach that logging call.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // The success tag has no tm prefix, unlike the view, update and delete tags
                    // for transport managers.
                    apisCallbacks.onSuccess(response.body(), "api/transportmanager/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Views one transport manager. ViewTransportManagerRequest is shared with the delete call.
     */
    public void callViewTransportMangerApi(ViewTransportManagerRequest request) {
        Call<ViewTransportManagerResponse> call = iAppAPIs.viewTransportManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewTransportManagerResponse>() {
            @Override
            public void onResponse(Call<ViewTransportManagerResponse> call, Response<ViewTransportManagerResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/transportmanager/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewTransportManagerResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates a transport manager from an UpdateTransportManagerRequest and returns a
     * CommonResponse.
     */
    public void callUpdateTransortManagerApi(UpdateTransportManagerRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateTransportManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/transportmanager/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes a transport manager by the view request type.
     */
    public void callDeleteTransportManagerApi(ViewTransportManagerRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteTransportManager(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/transportmanager/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * User profile. Like the tracking lists, success needs both status 200 and the body's result
     * flag; a 200 with result false reports the body's message through onFailure.
     */
    public void callGetUserProfileApi(HomeDataRequest request) {
        Call<UserProfileResponse> call = iAppAPIs.getUserProfile(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if(response.code() == 200 && response.body().isResult()) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/user/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * User info as a UserInfoResponse, tagged as the profile picture endpoint. Listeners must
     * branch on that tag.
     */
    public void callUserInfoApi(HomeDataRequest request) {
        Call<UserInfoResponse> call = iAppAPIs.getUserInfo(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/user/profile_pic");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Message list: a MessagesRequest in and a MessagesResponse out.
     */
    public void callMessagesList(MessagesRequest request) {
        Call<MessagesResponse> call = iAppAPIs.getMessageList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/message/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Generic user list from a UserListRequest, returning a UserListResponse.
     */
    public void callUserList(UserListRequest request) {
        Call<UserListResponse> call = iAppAPIs.getUserList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // This tag equals the one callTeacherListApi sends, so the tag alone cannot
                    // separate the two replies; only the body's runtime type can.
                    apisCallbacks.onSuccess(response.body(), "api/teacher/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Same request and response types as callUserList but its own tag, which is how a listener
     * tells driver-and-assistant lists from the other user list.
     */
    public void callDriverBusAssistantList(UserListRequest request) {
        Call<UserListResponse> call = iAppAPIs.getDriverBusAssistantList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/user/driver_bus_assistant_list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Starts a new message thread and returns a NewMessageResponse rather than the generic
     * CommonResponse.
     */
    public void callNewMessage(NewMessageRequest request) {
        Call<NewMessageResponse> call = iAppAPIs.addNewMessage(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<NewMessageResponse>() {
            @Override
            public void onResponse(Call<NewMessageResponse> call, Response<NewMessageResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/message/new");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMessageResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Loads one message thread's details as a MessageDetailsResponse.
     */
    public void callMessageDetails(MessageDetailsRequest request) {
        Call<MessageDetailsResponse> call = iAppAPIs.getMessageDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<MessageDetailsResponse>() {
            @Override
            public void onResponse(Call<MessageDetailsResponse> call, Response<MessageDetailsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/message/detail");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageDetailsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Posts a reply to a message. Any 200 counts as a success.
     */
    public void addMessageReply(MessageReplyRequest request) {
        Call<CommonResponse> call = iAppAPIs.addMessageReply(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/message/reply");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Creates an instant trip from an AddInstantRequest. This is the write side;
     * callInstantTripApi above only reads.
     */
    public void addInstantTrip(AddInstantRequest request) {
        Call<CommonResponse> call = iAppAPIs.addInstantTrip(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/instantpickup/build");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates shift times and returns a CommonResponse. The tag separates it from the shift list.
     */
    public void updateShiftTime(UpdateShiftTimeRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateShiftTime(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/shift/timeupdate");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Changes a password. The request object goes to Utils.showInput like any other, so every
     * field ChangePasswordRequest holds is passed to that call.
     */
    public void updatePassword(ChangePasswordRequest request) {
        Call<CommonResponse> call = iAppAPIs.updatePassword(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/user/changepassword_by_id");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates the user's own record and returns an UpdateUserResponse rather than CommonResponse.
     */
    public void updateUser(UpdateUserRequest request) {
        Call<UpdateUserResponse> call = iAppAPIs.updateUser(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UpdateUserResponse>() {
            @Override
            public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/user/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates a student from an UpdateStudentRequest. The tag names the profile-image endpoint,
     * and listeners must match that text.
     */
    public void updateStudent(UpdateStudentRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateStudent(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/student/profileimage_update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Writes a student's card ID from an UpdateStudentMifareCardIDRequest, tagged as the NFC
     * update endpoint.
     */
    public void updateStudentMiFaceCardID(UpdateStudentMifareCardIDRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateStudentMiFareCard(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/student/nfc_update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * The same proxy call and tag as callUpdateDriverApi. Either entry point yields
     * indistinguishable callbacks.
     */
    public void updateDriver(UpdateDriverRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateDriver(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/driver/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * The same proxy call and tag as callUpdateVehicleAssistantApi, so replies from the two are
     * identical to the listener.
     */
    public void updateVehicleAssistant(UpdateBusAssistantRequest request) {
        Call<CommonResponse> call = iAppAPIs.updateBusAssistant(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/helper/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Announcement list. It takes a CommonRequest, returns an AnnouncementsResponse, and is tagged
     * as the audio list.
     */
    public void callAnnouncementsList(CommonRequest request) {
        Call<AnnouncementsResponse> call = iAppAPIs.getAnnouncementsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<AnnouncementsResponse>() {
            @Override
            public void onResponse(Call<AnnouncementsResponse> call, Response<AnnouncementsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/audio/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<AnnouncementsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Downloads an announcement audio file from mp3Url, which is passed to
     * callAnnouncementMP3Download unchanged. The raw ResponseBody goes to onSuccess without
     * Utils.showOutput, and the tag is mp3Url itself, so a listener matches each download to the
     * address it asked for.
     */
    public void callAnnouncementMP3DownloadApi(final String mp3Url) {
        // Stored in the field before enqueue so cancelAnnouncementMP3DownloadApi can reach it
        // while it is still in flight.
        mp3DownloadCall = iAppAPIs.callAnnouncementMP3Download(mp3Url);
        mp3DownloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 200) {
                    // The ResponseBody is a one-shot stream that nothing here reads. The listener
                    // must consume it, and it can be read only once.
                    apisCallbacks.onSuccess(response.body(), mp3Url);
                } else {
                    try {
                        // Unlike the other methods, this reads errorBody(), which Retrofit fills
                        // for non-2xx replies, parses it as JSON and takes the "detail" string. If
                        // the text is not JSON or lacks that key, JSONException sends control to
                        // the catch. For a 2xx other than 200, errorBody() is null and the catch
                        // runs as well.
                        String errorString = new JSONObject(response.errorBody().string()).getString("detail");
                        apisCallbacks.onFailure(errorString);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Also reached after a cancel: Retrofit reports a cancelled enqueued Call through
                // onFailure, so cancelling a download still sends the apology text to the
                // listener.
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Aborts the latest download if one was ever started. The field still holds finished calls,
     * and cancelling one that has already completed does nothing more.
     */
    public void cancelAnnouncementMP3DownloadApi() {
        if (mp3DownloadCall != null)
            mp3DownloadCall.cancel();
    }

    /**
     * Adds an announcement from a NewAnnouncementRequest, tagged as the audio add endpoint.
     */
    public void addNewAnnouncement(NewAnnouncementRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewAnnouncement(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/audio/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Scheduled-trip info as a TripDetailsInfoResponse, requested with a CommonRequest.
     */
    public void callTripDetailsInfo(CommonRequest request) {
        Call<TripDetailsInfoResponse> call = iAppAPIs.tripDetailsInfo(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripDetailsInfoResponse>() {
            @Override
            public void onResponse(Call<TripDetailsInfoResponse> call, Response<TripDetailsInfoResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/info");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripDetailsInfoResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds trip details and returns an AddTripDetailsResponse to the main listener, while the
     * pickup-point steps report to apisAddTripsCallbacks.
     */
    public void addTripDetails(AddTripDetailsRequest request) {
        Call<AddTripDetailsResponse> call = iAppAPIs.addTripDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<AddTripDetailsResponse>() {
            @Override
            public void onResponse(Call<AddTripDetailsResponse> call, Response<AddTripDetailsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/add");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddTripDetailsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Views a scheduled trip as a ViewTripResponse. callViewDispatchTripDetails returns the same
     * type under a different tag.
     */
    public void callViewTripDetails(ViewTripRequest request) {
        Call<ViewTripResponse> call = iAppAPIs.viewTripDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewTripResponse>() {
            @Override
            public void onResponse(Call<ViewTripResponse> call, Response<ViewTripResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/trips/scheduled/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewTripResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Deletes a scheduled trip from a DeleteTripRequest.
     */
    public void callDeleteTrip(DeleteTripRequest request) {
        Call<CommonResponse> call = iAppAPIs.deleteTrip(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/delete");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Adds pickup points and reports to apisAddTripsCallbacks, not the main listener.
     * setApisAddTripsCallbacks must have been called before the reply arrives.
     */
    public void callAddPickUpPoints(AddPickUpPointsRequest request) {
        Call<AddPickUpPointsResponse> call = iAppAPIs.addPickUpPoints(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<AddPickUpPointsResponse>() {
            @Override
            public void onResponse(Call<AddPickUpPointsResponse> call, Response<AddPickUpPointsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisAddTripsCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/add_pickuppoint");
                } else {
                    try {
                        apisAddTripsCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisAddTripsCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddPickUpPointsResponse> call, Throwable t) {
                apisAddTripsCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Asks the server to optimise pickup points. Like the other pickup-point calls it reports to
     * apisAddTripsCallbacks, with an OptimisePickUpPointsResponse body.
     */
    public void callOptimisePickUpPoints(OptimisePickUpPointsRequest request) {
        Call<OptimisePickUpPointsResponse> call = iAppAPIs.optimisePickUpPoints(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<OptimisePickUpPointsResponse>() {
            @Override
            public void onResponse(Call<OptimisePickUpPointsResponse> call, Response<OptimisePickUpPointsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisAddTripsCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/optimize_pickup_point");
                } else {
                    try {
                        apisAddTripsCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisAddTripsCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<OptimisePickUpPointsResponse> call, Throwable t) {
                apisAddTripsCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates trip details. Unlike the pickup-point updates, it reports to the main listener.
     */
    public void updateTripDetails(UpdateTripDetailsRequest request) {
        Call<UpdateTripDetailsResponse> call = iAppAPIs.updateTripDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UpdateTripDetailsResponse>() {
            @Override
            public void onResponse(Call<UpdateTripDetailsResponse> call, Response<UpdateTripDetailsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/trips/scheduled/update");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateTripDetailsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Updates pickup points through apisAddTripsCallbacks, with an UpdatePickUpPointsResponse
     * body.
     */
    public void callupdatePickUpPoints(UpdatePickUpPointsRequest request) {
        Call<UpdatePickUpPointsResponse> call = iAppAPIs.updatePickUpPoints(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UpdatePickUpPointsResponse>() {
            @Override
            public void onResponse(Call<UpdatePickUpPointsResponse> call, Response<UpdatePickUpPointsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisAddTripsCallbacks.onSuccess(response.body(), "api/fm/scheduletrip/update_pickuppoint");
                } else {
                    try {
                        apisAddTripsCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisAddTripsCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatePickUpPointsResponse> call, Throwable t) {
                apisAddTripsCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Lists push notifications sent to drivers. Transport failures report Constants.ERROR_MESSAGE
     * instead of the literal apology text used by most earlier methods.
     */
    public void callCommunicationNotificationsList(HomeDataRequest request) {
        Call<CommunicationNotificationsResponse> call = iAppAPIs.communicationNotificationsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommunicationNotificationsResponse>() {
            @Override
            public void onResponse(Call<CommunicationNotificationsResponse> call, Response<CommunicationNotificationsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/pushnotification/todriver/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommunicationNotificationsResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Sends a new push notification to drivers. It uses the same Constants.ERROR_MESSAGE on
     * transport failure.
     */
    public void addNewCommunicationNotifications(NewCommunicationNotificationRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewCommunicationNotification(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/pushnotification/todriver/sent");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Lists driver e-mails as a CommunicationEmailsResponse.
     */
    public void callCommunicationEmailsList(HomeDataRequest request) {
        Call<CommunicationEmailsResponse> call = iAppAPIs.communicationEmailsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommunicationEmailsResponse>() {
            @Override
            public void onResponse(Call<CommunicationEmailsResponse> call, Response<CommunicationEmailsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/driver/email_list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommunicationEmailsResponse> call, Throwable t) {
                // Passes the Throwable to Utils.showObject before reporting the fixed message.
                // This is the only JSON request that hands the failure cause to Utils.
                Utils.showObject(t);
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Sends an e-mail to selected drivers. The following three methods cover all drivers, selected
     * assistants and all assistants with the same request type.
     */
    public void addNewDriverEmails(NewCommunicationEmailsRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewDriverEmails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/composemail/todriver");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Same NewCommunicationEmailsRequest as addNewDriverEmails, sent to the all-drivers endpoint.
     * The tag's trailing all segment is the only difference a listener sees.
     */
    public void addNewDriverEmailsAll(NewCommunicationEmailsRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewDriverEmailsAll(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/composemail/todriver/all");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Sends an e-mail to selected assistants, tagged with the helper compose endpoint.
     */
    public void addNewBusAssistantsEmails(NewCommunicationEmailsRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewBusAssistantsEmails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/composemail/tohelper");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * All-assistants variant of the previous method, separated by the trailing all in its tag.
     */
    public void addNewBusAssistantsEmailsAll(NewCommunicationEmailsRequest request) {
        Call<CommonResponse> call = iAppAPIs.addNewBusAssistantsEmailsAll(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/composemail/tohelper/all");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * User counts as a UserCountResponse. Transport failures give Constants.ERROR_MESSAGE.
     */
    public void callUserCount(HomeDataRequest request) {
        Call<UserCountResponse> call = iAppAPIs.userCount(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<UserCountResponse>() {
            @Override
            public void onResponse(Call<UserCountResponse> call, Response<UserCountResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/user/count");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCountResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Trip counts as a TripsCountResponse, under a tm tag separate from the statistics count.
     */
    public void callTripsCount(HomeDataRequest request) {
        Call<TripsCountResponse> call = iAppAPIs.tripsCount(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripsCountResponse>() {
            @Override
            public void onResponse(Call<TripsCountResponse> call, Response<TripsCountResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/trips/count");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripsCountResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Views a dispatch trip. Request and response types match callViewTripDetails, so a shared
     * listener must branch on the tag.
     */
    public void callViewDispatchTripDetails(ViewTripRequest request) {
        Call<ViewTripResponse> call = iAppAPIs.viewDispatchTripDetails(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<ViewTripResponse>() {
            @Override
            public void onResponse(Call<ViewTripResponse> call, Response<ViewTripResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/dispatch/view");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewTripResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Pending dispatch orders as a PendingOrdersListResponse.
     */
    public void callPendingOrdersList(HomeDataRequest request) {
        Call<PendingOrdersListResponse> call = iAppAPIs.pendingOrderList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<PendingOrdersListResponse>() {
            @Override
            public void onResponse(Call<PendingOrdersListResponse> call, Response<PendingOrdersListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/dispatch/pending_list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<PendingOrdersListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Available delivery persons for dispatch, as an AvailableDeliveryPersonResponse.
     */
    public void callAvailableDeliveryPersonsList(HomeDataRequest request) {
        Call<AvailableDeliveryPersonResponse> call = iAppAPIs.availableDeliveryPersonsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<AvailableDeliveryPersonResponse>() {
            @Override
            public void onResponse(Call<AvailableDeliveryPersonResponse> call, Response<AvailableDeliveryPersonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/dispatch/delivery_person");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<AvailableDeliveryPersonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Creates a dispatch trip from an AddDispatchTripRequest and returns a CommonResponse.
     */
    public void callAddDispatchTrip(AddDispatchTripRequest request) {
        Call<CommonResponse> call = iAppAPIs.addDispatchTrip(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/dispatch/add_trip");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Holiday and vacation list from a HolidaysVocationsRequest.
     */
    public void callHolidaysVocationsList(HolidaysVocationsRequest request) {
        Call<HolidaysVocationsResponse> call = iAppAPIs.holidaysVocationsList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<HolidaysVocationsResponse>() {
            @Override
            public void onResponse(Call<HolidaysVocationsResponse> call, Response<HolidaysVocationsResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/fm/list/holidays_vacation");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<HolidaysVocationsResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Student classes list. Transport failures give Constants.ERROR_MESSAGE.
     */
    public void callClassesApi(HomeDataRequest request) {
        Call<StudentClassesResponse> call = iAppAPIs.studentClasses(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentClassesResponse>() {
            @Override
            public void onResponse(Call<StudentClassesResponse> call, Response<StudentClassesResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/classes/list");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentClassesResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Students of a class as a StudentListResponse. The statistics and attendance methods below
     * deliver the same type under other tags.
     */
    public void callStudentApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.studentList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/student/class_students");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                // Only here is the Throwable's own message forwarded. Throwable.getMessage() can
                // be null, so the listener may receive null instead of text.
                apisCallbacks.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Approves a leave. callRejectLeaveApi takes the same LeaveApproveRequest, so the endpoint and
     * tag alone decide approval or rejection.
     */
    public void callApproveLeaveApi(LeaveApproveRequest request) {
        Call<CommonResponse> call = iAppAPIs.approveLeave(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/leave/approve");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Rejects a leave using the approve request type. A listener tells the outcome apart from
     * approval by the tag.
     */
    public void callRejectLeaveApi(LeaveApproveRequest request) {
        Call<CommonResponse> call = iAppAPIs.rejectLeave(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/leave/reject");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Today's leaves as a TodaysLeaveResponse, the same type callPendingLeavesApi returns.
     */
    public void callTodayLeavesApi(HomeDataRequest request) {
        Call<TodaysLeaveResponse> call = iAppAPIs.todayLeaveList(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TodaysLeaveResponse>() {
            @Override
            public void onResponse(Call<TodaysLeaveResponse> call, Response<TodaysLeaveResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/leave/todayslist");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TodaysLeaveResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Vehicle list with student availability. It returns a VehicleResponse, not a statistics type,
     * and has no result-flag check.
     */
    public void callTripStatisticsApi(HomeDataRequest request) {
        Call<VehicleResponse> call = iAppAPIs.tripsStatistics(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/vehicle/list_with_students_availability");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Trip statistics totals as a TripsStatisticsCountResponse.
     */
    public void callTripStatisticsCountApi(HomeDataRequest request) {
        Call<TripsStatisticsCountResponse> call = iAppAPIs.tripsStatisticsCount(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TripsStatisticsCountResponse>() {
            @Override
            public void onResponse(Call<TripsStatisticsCountResponse> call, Response<TripsStatisticsCountResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/trip");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TripsStatisticsCountResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Reserved-student list for trip statistics. This and the next four methods share
     * StudentListResponse, so the tags reserved, seating, present, absent and leave are what
     * separate them.
     */
    public void callTripStatisticsReservedApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.tripsStatisticsReserved(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/reserved");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Seating list for trip statistics, separated from its siblings only by tag.
     */
    public void callTripStatisticsSeatingApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.tripsStatisticsSeating(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/seating");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Present-student list for trip statistics, with the same StudentListResponse type.
     */
    public void callTripStatisticsPresentApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.tripsStatisticsPresent(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/present");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Absent-student list, again a StudentListResponse told apart by tag.
     */
    public void callTripStatisticsAbsentApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.tripsStatisticsAbsent(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/absent");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * On-leave student list, the last of the five statistics lists sharing one response type.
     */
    public void callTripStatisticsLeaveApi(HomeDataRequest request) {
        Call<StudentListResponse> call = iAppAPIs.tripsStatisticsLeave(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/statistics/leave");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure("We regret for the inconvenience. Please try after some time");
            }
        });
    }

    /**
     * Records or fetches attendance from a StudentAttendanceRequest. It returns a
     * StudentListResponse, and transport failures give Constants.ERROR_MESSAGE.
     */
    public void callAttendanceApi(StudentAttendanceRequest request) {
        Call<StudentListResponse> call = iAppAPIs.studentAttendance(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/student/attendance");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Pending leaves from a PendingLeavesRequest. It returns the same TodaysLeaveResponse type as
     * today's leaves, under its own tag.
     */
    public void callPendingLeavesApi(PendingLeavesRequest request) {
        Call<TodaysLeaveResponse> call = iAppAPIs.pendingLeaves(request);
        Utils.showInput(call.request().url().toString(), request);
        call.enqueue(new Callback<TodaysLeaveResponse>() {
            @Override
            public void onResponse(Call<TodaysLeaveResponse> call, Response<TodaysLeaveResponse> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "api/tm/leave/pendings");
                } else {
                    try {
                        apisCallbacks.onFailure(response.body().getMessage());
                    }catch (Exception ex) {
                        ex.printStackTrace();
                        apisCallbacks.onFailure(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<TodaysLeaveResponse> call, Throwable t) {
                apisCallbacks.onFailure(Constants.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Calls the Google Maps Directions web service. urlPath supplies everything after the
     * directions segment, such as the output format and query string, and is appended verbatim, so
     * it must already be encoded.
     */
    public void callGoogleDirectionsApi(String urlPath) {
        Call<JsonObject> call = iAppAPIs.googleDirections("https://maps.googleapis.com/maps/api/directions/" + urlPath);
        // Uses the one-argument showInput form, logging the URL alone because there is no request
        // object.
        Utils.showInput(call.request().url().toString());
        // The final locals shadow the fields of the same names inside the callback. Setter calls
        // made after this line do not change who receives this reply.
        final IApisCallbacks apisCallbacks = this.apisCallbacks; final IApisAddTripsCallbacks apisAddTripsCallbacks = this.apisAddTripsCallbacks;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // This is the only method that null-checks its listeners. Both the main and
                    // the trip-building listener set when the request went out are notified, so
                    // each must ignore results it did not ask for.
                    if (apisCallbacks!= null)
                        apisCallbacks.onSuccess(response.body(), "https://maps.googleapis.com/maps/api/directions/");
                    // Both listeners receive the same JsonObject instance, so changes one makes to
                    // it are visible to the other.
                    if (apisAddTripsCallbacks!=null)
                        apisAddTripsCallbacks.onSuccess(response.body(), "https://maps.googleapis.com/maps/api/directions/");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Geocode lookup through the same proxy method as directions, with the geocode address in
     * front of urlPath. A 200 reply goes to the main listener, which it reads when the reply
     * arrives.
     */
    public void callGoogleGeocodesApi(String urlPath) {
        Call<JsonObject> call = iAppAPIs.googleDirections("https://maps.googleapis.com/maps/api/geocode/" + urlPath);
        Utils.showInput(call.request().url().toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    apisCallbacks.onSuccess(response.body(), "https://maps.googleapis.com/maps/api/geocode/");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Geocode lookup for one row of a list. position is passed through untouched so the reply can
     * be matched to the row that asked. Requests for rows 0, 1 and 2 may return in the order 2, 0,
     * 1, and each reply still carries its own index.
     */
    public void callGoogleGeocodesApi(String urlPath, final int position) {
        Call<JsonObject> call = iAppAPIs.googleDirections("https://maps.googleapis.com/maps/api/geocode/" + urlPath);
        Utils.showInput(call.request().url().toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    Utils.showOutput(response.body());
                    // The result goes to apisAddTripsCallbacks through onSuccessGeoCodes, not the
                    // plain onSuccess, so that slot must be set before the reply arrives.
                    apisAddTripsCallbacks.onSuccessGeoCodes(response.body(), position, "https://maps.googleapis.com/maps/api/geocode/");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }
}
