package com.norbenor.event;

/**
 * EventBus event with no fields; AppTest counts each one it receives as a kick.
 */
public class KickOutEvent {
}
