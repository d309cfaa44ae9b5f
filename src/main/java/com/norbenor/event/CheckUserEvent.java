/*
 * EventBus event with no fields; AppTest posts it to trigger a user check.
 */
package com.norbenor.event;

public class CheckUserEvent {
}
