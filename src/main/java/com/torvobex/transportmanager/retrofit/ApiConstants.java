/*
 * Holds the server base URLs and the relative endpoint paths the app requests, as string constants
 * grouped by feature. One base is picked at class load: getBaseUrl returns TransportCompany_url,
 * and BASE_URL keeps that result. Every endpoint path is relative with no leading slash, while
 * every base ends in '/', so joining them gives exactly one slash. For example, BASE_URL + LOGIN
 * is the base followed by api/login/transportmanager. Beyond these constants the class holds no
 * state.
 */
package com.torvobex.transportmanager.retrofit;

public class ApiConstants {

    /**
     * For base url path
     */
    public static final String TransportCompany_url = "http://fleet-api.example/";

    /**
     * Alternative base that carries an explicit port. getBaseUrl never returns it, so nothing in
     * this class reaches it.
     */
    public static final String Busify_url = "http://staging-portal.example:3015/";

    public static final String NEXTOP_url = "http://campus-portal.example/";

    /**
     * Full Google Maps web-service bases, separate from BASE_URL. Each ends in '/' so a relative
     * segment can be appended to it directly.
     */
    public static final String GOOGLE_DIRECTIONS = "https://maps.googleapis.com/maps/api/directions/";
    public static final String GOOGLE_GEOCODES = "https://maps.googleapis.com/maps/api/geocode/";

    /**
     * Sole server switch for BASE_URL. It returns TransportCompany_url, leaving Busify_url and
     * NEXTOP_url unselected.
     */
    public static String getBaseUrl(){
        return TransportCompany_url;
    }

    /**
     * Evaluated once during class initialization, so BASE_URL keeps the value from load time.
     * TransportCompany_url is a compile-time constant, so it is already set when this runs.
     */
    public static final String BASE_URL = getBaseUrl();

    /**
     * Authentications Related APIs
     */
    public static final String TOKEN_VERIFY = "api/fm/register/verify";
    /**
     * Each path string is sent exactly as written after the base, so any edit to spelling or
     * prefix changes which endpoint is requested.
     */
    public static final String LOGIN = "api/login/transportmanager";
    public static final String REGISTER = "api/fm/register";
    public static final String RESEND_TOKEN = "api/fm/user/resend_verification_code";
    public static final String USER_GET_PROFILE = "api/user/view";
    public static final String CHANGE_PASSWORD = "api/user/changepassword_by_id";
    public static final String UPDATE_USER = "api/user/update";
    public static final String TEACHER_LIST = "api/teacher/list";
    public static final String DASHBOARD = "api/dashboard/transportmanager";

    /**
     * Same path string as TEACHER_LIST, so both constants name one endpoint.
     */
    public static final String USER_LIST = "api/teacher/list";
    public static final String USER_INFO = "api/user/profile_pic";

    // Students, classes and shifts
    public static final String STUDENT_LIST = "api/student/class_students";
    public static final String CLASSES_LIST = "api/classes/list";
    public static final String SHIFT_LIST = "api/shift/list";

    /**
     * Pickup-point and trip-add paths sit under api/fm/scheduletrip, while trip update and view
     * sit under api/tm/trips/scheduled. Keep each prefix as written.
     */
    public static final String ADD_PICK_UP_POINTS = "api/fm/scheduletrip/add_pickuppoint";
    public static final String UPDATE_PICK_UP_POINTS = "api/fm/scheduletrip/update_pickuppoint";
    public static final String OPTIMISE_PICK_UP_POINTS = "api/fm/scheduletrip/optimize_pickup_point";
    public static final String ADD_TRIP_DETAILS = "api/fm/scheduletrip/add";
    public static final String UPDATE_TRIP_DETAILS = "api/tm/trips/scheduled/update";
    public static final String VIEW_TRIP_DETAILS = "api/tm/trips/scheduled/view";

    public static final String ANNOUNCEMENTS_LIST = "api/audio/list";
    public static final String NEW_ANNOUNCEMENT = "api/audio/add";

    // Vehicle posiotn Apis
    public static final String ALL_VEHICLE = "api/track/allvehicle";
    public static final String BUS_POSITION = "api/track/busposition";
    public static final String SINGLE_TRACK = "api/track/single";

    /**
     * Same path as SCHEDULE_TRIP further down. SCHEDULED_TRIPS_LIST1 is a different path under
     * api/tm.
     */
    public static final String SCHEDULED_TRIPS_LIST = "api/track/upcoming";
    public static final String TRIP_DETAILS_INFO = "api/fm/scheduletrip/info";

    /**
     * Reading assigned pickups and building an instant trip use two different prefixes, api/pickup
     * and api/instantpickup.
     */
    public static final String INSTANT_TRIP = "api/pickup/assigned";
    public static final String ADD_INSTANT_TRIP = "api/instantpickup/build";

    // Fleet manager Api
    public static final String FLEET_MANAGER_LIST = "api/fleetmanager/list";
    /**
     * Here only the list path lacks the api/tm prefix. For drivers, tag vendors and bus
     * assistants, both list and view lack it while add, update and delete keep it.
     */
    public static final String ADD_FLEET_MANAGER = "api/tm/fleetmanager/add";
    public static final String UPDATE_FLEET_MANAGER = "api/tm/fleetmanager/update";
    public static final String VIEW_FLEET_MANAGER = "api/tm/fleetmanager/view";
    public static final String DELETE_FLEET_MANAGER = "api/tm/fleetmanager/delete";

    // Driver manager Api
    public static final String DRIVER_LIST = "api/driver/list";
    public static final String ADD_DRIVER = "api/tm/driver/add";
    public static final String UPDATE_DRIVER = "api/tm/driver/update";
    public static final String VIEW_DRIVER = "api/driver/view";
    public static final String DELETE_DRIVER = "api/tm/driver/delete";

    // Tag vendor Api
    public static final String TAG_VENDOR_LIST = "api/tagvendor/list";
    public static final String ADD_TAG_VENDOR = "api/tm/tagvendor/add";
    public static final String UPDATE_TAG_VENDOR = "api/tm/tagvendor/update";
    public static final String VIEW_TAG_VENDOR = "api/tagvendor/view";
    public static final String DELETE_TAG_VENDOR = "api/tm/tagvendor/delete";

    // Transport Manager Api
    public static final String TRANSPORT_MANAGER_LIST = "api/tm/transportmanager/list";
    /**
     * Unlike the other four transport manager paths, add has no tm segment.
     */
    public static final String ADD_TRANSPORT_MANAGER = "api/transportmanager/add";
    public static final String UPDATE_TRANSPORT_MANAGER = "api/tm/transportmanager/update";
    public static final String VIEW_TRANSPORT_MANAGER = "api/tm/transportmanager/view";
    public static final String DELETE_TRANSPORT_MANAGER = "api/tm/transportmanager/delete";


    // Messages Manager Api
    public static final String MESSAGE_LIST = "api/message/list";
    public static final String NEW_MESSAGE = "api/message/new";
    public static final String MESSAGE_DETAILS = "api/message/detail";
    public static final String MESSAGE_REPLY = "api/message/reply";


    // Leaves Manager Api
    public static final String TODAY_LEAVES = "api/tm/leave/todayslist";
    public static final String PENDING_LEAVES = "api/tm/leave/pendings";
    public static final String APPROVE_LEAVES = "api/tm/leave/approve";
    public static final String REJECT_LEAVES = "api/tm/leave/reject";


    // Notification History API
    public static final String NOTIFICATION_LIST = "api/notification/user_history";
    /**
     * Deletion goes through one bulk path. There is no per-item delete constant for notifications.
     */
    public static final String DELETE_NOTIFICATIONS = "api/notification/bulk_delete";

    public static final String DRIVER_BUS_ASSISTANT_LIST = "api/fm/user/driver_bus_assistant_list";

    // trips Statistics Apis
    public static final String TRIPS_COUNT = "api/tm/trips/count";

    // Holidays
    public static final String HOLIDAYS_VOCATIONS_LIST = "api/fm/list/holidays_vacation";

    // Dispatch trip
    public static final String AVAILABLE_DELIVERY_PERSONS_LIST = "api/fm/dispatch/delivery_person";
    public static final String PENDING_ORDER_LIST = "api/fm/dispatch/pending_list";
    public static final String DISPATCH_TRIPS_LIST = "api/fm/dispatch/list";
    public static final String ADD_DISPATCH_TRIP = "api/fm/dispatch/add_trip";
    public static final String VIEW_DISPATCH_TRIP_DETAILS = "api/fm/dispatch/view";

    // Vehicle info and tracking status
    public static final String VEHICLE_INFO = "api/vehicle/view";
    /**
     * VEHICLE_INFO and VEHICLE_LIST sit under api/vehicle, while VEHICLE_DETAILS sits under
     * api/fm/vehicle.
     */
    public static final String VEHICLE_LIST = "api/vehicle/list";
    public static final String VEHICLE_DETAILS = "api/fm/vehicle/details";
    /**
     * One path per tracking state, all under api/track. Each is used verbatim, so the strings must
     * stay exactly as written.
     */
    public static final String UNTRACKED = "api/track/untracked";
    public static final String RUNNING = "api/track/allrunning";
    public static final String PARKED = "api/track/allparcked";
    public static final String IDLE = "api/track/idle";
    public static final String NEVER_TRACKED = "api/track/nevertracked";


    // Bus Assisstant manager
    public static final String BUS_ASSISTANT_LIST = "api/helper/list";
    public static final String VIEW_BUS_ASSISTANT = "api/helper/view";
    public static final String ADD_BUS_ASSISTANT = "api/tm/helper/add";
    public static final String UPDATE_BUS_ASSISTANT = "api/tm/helper/update";
    public static final String DELETE_BUS_ASSISTANT = "api/tm/helper/delete";

    // Update Student MiFace Card ID
    public static final String UPDATE_STUDENT_MIFACE_CARD_ID = "api/tm/student/nfc_update";

    // Update Student Picture
    public static final String UPDATE_STUDENT = "api/tm/student/profileimage_update";

    // Students attendence
    public static final String STUDENT_ATTENDANCE = "api/tm/student/attendance";

    // Vehicle Managerment
    public static final String ADD_VEHICLE = "api/fm/vehicle/add";
    public static final String UPDATE_VEHICLE = "api/fm/vehicle/update";
    public static final String DELETE_VEHICLE = "api/fm/vehicle/delete";
    /**
     * Grouped with vehicle management but lives under api/fm/report.
     */
    public static final String DEVICE_HEALTH = "api/fm/report/devicehealth";

    // Driver Manager
    public static final String MOBILE_UPDATE_DRIVER = "api/fm/driver/mobileupdate";

    // Driver Notifications
    public static final String DRIVER_NOTIFICATIONS_LIST = "api/fm/pushnotification/todriver/list";
    public static final String ADD_DRIVER_NOTIFICATIONS = "api/fm/pushnotification/todriver/sent";

    // Compose mails to bus assistants and drivers
    public static final String ADD_BUS_ASSISSTANT_EMAILS_ALL = "api/fm/composemail/tohelper/all";
    /**
     * Each recipient group has a plain path and an /all variant. The ALL constants differ from
     * their plain path only by that suffix.
     */
    public static final String ADD_BUS_ASSISTANT_EMAILS = "api/fm/composemail/tohelper";
    public static final String ADD_DRIVER_EMAILS = "api/fm/composemail/todriver";
    public static final String ADD_DRIVER_EMAILS_ALL = "api/fm/composemail/todriver/all";

    public static final String EMAILS_LIST = "api/fm/driver/email_list";

    // report statistics
    public static final String TRIPS_STATISTICS = "api/tm/vehicle/list_with_students_availability";
    /**
     * Most statistics paths share api/tm/statistics, but TRIPS_STATISTICS itself points at a
     * vehicle list path outside that prefix.
     */
    public static final String TRIPS_STATISTICS_COUNT = "api/tm/statistics/trip";
    public static final String TRIPS_STATISTICS_SEATING = "api/tm/statistics/seating";

    /**
     * Same path as SCHEDULED_TRIPS_LIST, so both constants name one endpoint.
     */
    public static final String SCHEDULE_TRIP = "api/track/upcoming";

    public static final String TRIPS_STATISTICS_PRESENT = "api/tm/statistics/present";
    public static final String TRIPS_STATISTICS_ABSENT = "api/tm/statistics/absent";
    public static final String TRIPS_STATISTICS_LEAVE = "api/tm/statistics/leave";
    public static final String TRIPS_STATISTICS_RESERVED = "api/tm/statistics/reserved";

    // Get Scheduled trip List
    public static final String SCHEDULED_TRIPS_LIST1 = "api/tm/trips/scheduled/list";

    // Update shift time
    public static final String UPADTE_SHIFT_TIME = "api/shift/timeupdate";

    // Delete trip
    public static final String DELETE_TRIP = "api/fm/scheduletrip/delete";

    /**
     * A count path under api/tm, alongside TRIPS_COUNT.
     */
    public static final String USER_COUNT = "api/tm/user/count";
}
