package com.solterix.pxt.entity;

/**
 * EventBus event: the "mine" tab reloads the consumer info.
 */
public class Tab4FragmentEntity {
}
