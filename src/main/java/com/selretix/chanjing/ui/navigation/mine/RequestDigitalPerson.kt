/*
 * Loads one digital person for the mine-center route arguments, suspending until the repository's
 * flow yields its first response.
 */
package com.selretix.chanjing.ui.navigation.mine

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import kotlinx.coroutines.flow.first

private suspend fun requestDigitalPerson(
    dpRepository: CustomDigitalPersonRepository,
    args: MineCenter
): DataResponse<CustomDigitalPersonItem> {
    // requireNotNull throws when digitalHumanId is null, and first() throws if the flow completes
    // empty.
    return dpRepository.fetchDigitalPerson(requireNotNull(args.digitalHumanId)).first()
}
