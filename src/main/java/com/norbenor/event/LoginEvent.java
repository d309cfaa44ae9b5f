package com.norbenor.event;

/**
 * Event with no fields that UserManager posts after a successful user-info refresh.
 */
public class LoginEvent {
}
