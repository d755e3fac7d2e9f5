// Stand-in for an internal interface of the Google Mobile Ads SDK: a
// suspending block that ErrorReportingRunner.runAndReport runs. Kotlin: invoke() suspends.
package ads_mobile_sdk

interface SuspendBlock {
    suspend operator fun invoke(): Any?
}
