package com.selretix.chanjing.ui.navigation.mine.customhumandetail

interface CustomHumanDetailGateway {
    /**
     * Every call returns Result, so failures arrive as values; this one may succeed with null.
     */
    suspend fun fetchDetailById(id: String): Result<CustomDigitalPersonOwn2?>
    suspend fun fetchDetail(): Result<PersonDetailPreviewBottom>
    suspend fun updateDisclaimerStatus(disclaimerText: String?): Result<DisclaimerAccepted>
    suspend fun fetchDisclaimerStatus(): Result<DisclaimerAccepted>
}
