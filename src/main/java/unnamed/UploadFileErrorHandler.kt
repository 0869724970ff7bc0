package unnamed

/** Receives a failed file upload. */
interface UploadFileErrorHandler
