/*
 * Reports counts for each role as strings, together with a result flag and a message.
 */
package com.torvobex.transportmanager.models

/**
 * This is a plain class rather than a data class, so equality is by reference, and any count left
 * unset stays null.
 */
class UserCountResponse(
    var result: Boolean = false,
    var message: String? = null,
    var transport_Manager_count: String? = null,
    var fleet_manager_count: String? = null,
    var driver_count: String? = null,
    var bus_assistants_count: String? = null,
    var tag_vendor_count: String? = null,
    var student_count: String? = null,
    var teacher_count: String? = null
)
