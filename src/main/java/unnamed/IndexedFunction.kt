/*
 * Applies to p1 one of three actions chosen by caseId, each using the captured index: a
 * UserInfoData copy with vipGroupId set to index, a thrown exception naming index, or a fontSize
 * update on a subtitle transaction.
 */
package unnamed



import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleTransaction

class IndexedFunction(val index:Int, val caseId:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(caseId){
            0 -> {
                return  run {
                    p1 as UserInfoData
                    // copy leaves p1 untouched and returns a new object whose level (vipGroupId)
                    // is the captured index.
                    p1.copy( vipGroupId = index )
                }
            }

            5 -> {
                return  run {
                    p1 as Int
                    // Throws for every Int p1; for index 4 the message reads "Collection doesn't
                    // contain element at index 4.".
                    throw IndexOutOfBoundsException( "Collection doesn't contain element at index " + index + "." )
                }
            }

            14 -> {
                return  run {
                    p1 as OralSubtitleTransaction
                    p1.updateTextInfo( index, "fontSize" )
                    Unit
                }
            }

            else ->{
                return  run {
                    // Unlike case 0, this branch accepts a null p1 and returns null in place of a
                    // copy; every caseId other than 0, 5 and 14 lands here.
                    p1 as UserInfoData?
                    p1?.copy( vipGroupId = index )
                }
            }
        }
    }
}
