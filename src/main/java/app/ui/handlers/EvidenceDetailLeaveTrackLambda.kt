/*
 * Callback that starts an analytics timer for the event recorded when the user leaves the drug
 * monograph detail.
 */
package app.ui.handlers

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class EvidenceDetailLeaveTrackLambda : () -> Unit {
    override fun invoke() {
        SensorsDataAPI.sharedInstance().trackTimerStart("v1_tool_leaveDrugMonographDetail")
    }
}
