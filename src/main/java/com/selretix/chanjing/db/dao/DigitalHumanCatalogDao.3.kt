package com.selretix.chanjing.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanEditorDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo

// This excerpt is one part of the DigitalHumanCatalogDao interface. It holds the two
// suspend routines that apply a SKU detail and an editor detail, ordering the calls
// to the other members and checking that identities and figure ids agree.
// Used here, declared in other parts:
//   suspend fun deleteBySkuAndTypes(skuId: String, spuId: String, personId: String)
//   suspend fun updateSkuEditor(pojo: PublicDigitalHumanSkuEditorUpdatePojo)
//   suspend fun updatePersonRuntime(pojo: PublicDigitalHumanPersonRuntimeUpdatePojo)
//   suspend fun queryFigureRoster(params: DigitalHumanFigureRosterParams)
//   suspend fun updateEditorRuntime(pojo: DigitalHumanEditorRuntimeUpdatePojo)
//   suspend fun updateFigureDetails(vararg pojos: DigitalHumanFigureDetailUpdatePojo)
//   suspend fun countEditorSkus(skuId: String): PublicDigitalHumanSkuPojo?
//   suspend fun selectEditorRuntime(personId: String)
//   suspend fun deleteSkusByTags(personId: String, ids: ArrayList<String>)
//   suspend fun queryEditorByName(personId: String)
@Dao
interface DigitalHumanCatalogDao {
    @Transaction
    suspend fun applySkuDetail(params: PublicDigitalHumanSkuDetailParams) {
        // This check runs before the delete, so a mismatched person throws before anything is
        // written.
        require(params.person.id == params.personId) {
            "SKU detail runtime identity is inconsistent"
        }
        deleteBySkuAndTypes(
            skuId = params.skuId,
            spuId = params.spuId,
            personId = params.personId,
        )
        updateSkuEditor(params.sku)
        updatePersonRuntime(params.person)
        queryFigureRoster(params.figureRoster)
    }

    @Transaction
    suspend fun applyEditorDetail(params: PublicDigitalHumanEditorDetailParams) {
        require(params.person.id == params.personId) {
            "Editor detail runtime identity is inconsistent"
        }
        require(params.figures.all { figure -> figure.personId == params.personId }) {
            "Editor detail runtime identity is inconsistent"
        }
        // A list with a repeated figure id is rejected because its set is smaller, e.g. ids [a, b,
        // a] give a set of 2 against a size of 3.
        require(params.figures.map(DigitalHumanFigureDetailUpdatePojo::figureId).toSet().size == params.figures.size) {
            "Editor detail contains duplicate Figure ids"
        }
        // Every check runs before the first write at updateEditorRuntime, so a rejected detail
        // throws before anything is written.
        val resolvedSku = countEditorSkus(params.skuId)
        require(resolvedSku != null) {
            "Editor detail requires a previously resolved SKU identity"
        }
        require(resolvedSku?.personId == params.personId) {
            "Editor detail runtime Person does not match the resolved SKU"
        }
        // The SPU is compared only when both sides are non-null; a null on either side passes.
        require(
            !(resolvedSku?.spuId != null &&
                params.spuId != null &&
                resolvedSku.spuId != params.spuId)
        ) {
            "Editor detail SPU does not match the resolved SKU"
        }
        updateEditorRuntime(params.person)
        // Skipped for an empty list, so updateFigureDetails is never called with no arguments.
        if (params.figures.isNotEmpty()) {
            updateFigureDetails(*params.figures.toTypedArray())
        }
        // With an incomplete roster, the routine ends after the updates and skips the roster calls
        // below.
        if (!params.isFigureRosterComplete) {
            return
        }
        val expectedFigureIds = params.figures.map(DigitalHumanFigureDetailUpdatePojo::figureId)
        // An empty figure list goes to selectEditorRuntime, so deleteSkusByTags never receives an
        // empty id list.
        if (params.figures.isEmpty()) {
            selectEditorRuntime(personId = params.personId)
        } else {
            deleteSkusByTags(
                personId = params.personId,
                ids = ArrayList(expectedFigureIds),
            )
        }
        queryEditorByName(params.personId)
    }
}
