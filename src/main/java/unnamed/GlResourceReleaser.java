/*
 * Runnable bound to a BaseGLActivity that does one of two jobs chosen by kind. Kind 0 frees the GL
 * objects held by the activity's ImageUtil. It first deletes that util's texture and framebuffer,
 * then the textures, framebuffers and program of each of three Program slots in its
 * ProgramManager, nulling each reference after deletion. Any other kind logs a message and
 * restarts the camera source if the activity is not marked running. GLES20 calls act on the
 * calling thread's current context, so kind 0 must run on the thread whose context created these
 * objects.
 */
package unnamed;

import android.opengl.GLES20;

import com.selretix.component.dh.v.opengl.BaseGLActivity;
import com.dorratro.labcv.core.imgsrc.camera.CameraSourceImpl;
import com.dorratro.labcv.core.opengl.Program;
import com.dorratro.labcv.core.opengl.ProgramManager;
import com.dorratro.labcv.core.util.ImageUtil;

public final class GlResourceReleaser implements Runnable {
    public final int kind;
    public final BaseGLActivity activity;

    public GlResourceReleaser(BaseGLActivity baseGLActivity, int index) {
        this.kind = index;
        this.activity = baseGLActivity;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ImageUtil util = this.activity.imageUtil;
                if(util != null) {
                    // Each handle array is deleted only when non-null and then set to null, so a
                    // second run skips objects already freed instead of deleting stale names.
                    int[] textures = util.b;
                    if(textures != null) {
                        // Only one name is deleted here: count 1 starting at offset 0 of the
                        // array.
                        GLES20.glDeleteTextures(1, textures, 0);
                        util.b = null;
                    }

                    int[] frameBuffer = util.a;
                    if(frameBuffer != null) {
                        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
                        util.a = null;
                    }

                    ProgramManager programManager = util.d;
                    if(programManager != null) {
                        Program programPre = programManager.a;
                        if(programPre != null) {
                            // e is used as the count for both arrays of this program; for example,
                            // e = 2 deletes the first two texture names from d and the first two
                            // framebuffer names from c.
                            int textSize = programPre.e;
                            int[] texts = programPre.d;
                            if(texts != null) {
                                GLES20.glDeleteTextures(textSize, texts, 0);
                                programPre.d = null;
                            }
                            int[] frames = programPre.c;
                            if(frames != null) {
                                GLES20.glDeleteFramebuffers(textSize, frames, 0);
                                programPre.c = null;
                            }
                            // The program handle is deleted even when neither array was present;
                            // it is then set to -1 and the slot cleared so the manager no longer
                            // refers to it.
                            GLES20.glDeleteProgram(programPre.a);
                            programPre.a = -1;
                            programManager.a = null;
                        }

                        // Same teardown for the second slot; the three slot blocks are
                        // independent, so a null slot is skipped without affecting the others.
                        Program program = programManager.b;
                        if(program != null) {
                            int textSize = program.e;
                            int[] texts = program.d;
                            if( texts != null) {
                                GLES20.glDeleteTextures(textSize, texts, 0);
                                program.d = null;
                            }
                            int[] frames = program.c;
                            if(frames != null) {
                                GLES20.glDeleteFramebuffers(textSize, frames, 0);
                                program.c = null;
                            }
                            GLES20.glDeleteProgram(program.a);
                            program.a = -1;
                            programManager.b = null;
                        }

                        // Third slot, handled exactly like the first two.
                        Program programPost = programManager.c;
                        if(programPost != null) {
                            int textSize = programPost.e;
                            int[] texts = programPost.d;
                            if(texts != null) {
                                GLES20.glDeleteTextures(textSize, texts, 0);
                                programPost.d = null;
                            }

                            int[] frames = programPost.c;
                            if(frames != null) {
                                GLES20.glDeleteFramebuffers(textSize, frames, 0);
                                programPost.c = null;
                            }

                            GLES20.glDeleteProgram(programPost.a);
                            programPost.a = -1;
                            programManager.c = null;
                        }
                    }
                }
                break;
            }
            default: {
                BaseGLActivity.Companion.logMessage("重新打开相机");
                // running stops the camera from being reopened while already marked running; it is
                // set only after the call returns, so an exception there leaves it false.
                if(!this.activity.running) {
                    ((CameraSourceImpl)this.activity.mediaSourceProvider).d();
                    this.activity.running = true;
                }
                break;
            }
        }
    }
}
