package com.solterix.pxt.entity;

/**
 * EventBus event: the task state changed.
 */
public class TaskAreaEntity {
}
