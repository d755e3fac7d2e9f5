// Stand-in for an internal interface of the Google Mobile Ads SDK (named ads_mobile_sdk.y32 in the code): a
// suspending block that ErrorReportingRunner.runAndReport runs. Kotlin: invoke() suspends.
package ads_mobile_sdk

interface y32 {
    suspend operator fun invoke(): Any?
}
