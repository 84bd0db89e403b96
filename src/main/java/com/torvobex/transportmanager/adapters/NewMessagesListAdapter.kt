/*
 * Declares NewMessagesListAdapter as a class with no body, constructor parameters or supertype.
 */
package com.torvobex.transportmanager.adapters

class NewMessagesListAdapter
