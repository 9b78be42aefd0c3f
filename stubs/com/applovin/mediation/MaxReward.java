package com.applovin.mediation;

/** Stand-in for the reward a rewarded ad grants; the callers read nothing from it. */
public class MaxReward {
}
