/*
 * Exports leave data for a company or a project and saves the result as a local file. Each export
 * first resolves an id from the group id and class type. It then calls the matching HApiOfEoa
 * export endpoint and checks that the reply succeeded and carries both a filename and a url. It
 * downloads that url, streams the body into a file under FileUtils.FILE_EXCEL and emits the file's
 * absolute path. Failed checks throw BusinessException, which reaches subscribers as an Observable
 * error.
 */
package com.jz.workspace.repo

import com.jz.basic.keel.error.BusinessException
import com.jz.basic.network.ApiManager
import com.jz.common.net.NotInterceptorOfCommon
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.FileUtils
import com.jz.workspace.net.HApiOfEoa
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

class DataExportRepository {

    /**
     * Emits the saved file's absolute path, or an error if any step of the chain fails.
     */
    fun exportCompanyLeave(
            classType: String,
            groupId: String,
            startTimestamp: Long,
            endTimestamp: Long
    ) =
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                    .flatMap {
                        ApiManager.getAnnotationApiService(HApiOfEoa::class.java)
                                .exportCompanyLeaveData(
                                        it,
                                        null,
                                        startTimestamp,
                                        endTimestamp
                                )
                    }
                    .flatMap {
                        // An unsuccessful reply keeps the server's own code and message in the
                        // BusinessException.
                        if (!it.success()) {
                            throw BusinessException(it.code, it.msg)
                        }
                        // The download needs both fields, so a reply missing either one fails with
                        // code -1 even when success() is true.
                        if (null == it.data?.filename || null == it.data?.url) {
                            throw BusinessException(-1, "导出失败")
                        }
                        downloadExportFile(it.data?.filename!!, it.data?.url!!)
                    }

    /**
     * Runs the same chain as exportCompanyLeave but also passes pid to the project export
     * endpoint.
     */
    fun exportProjectLeave(
            classType: String,
            groupId: String,
            pid: String,
            startTimestamp: Long,
            endTimestamp: Long
    ) =
            CommonCallServiceRepository.getEidForApi(groupId, classType)
                    .flatMap {
                        ApiManager.getAnnotationApiService(HApiOfEoa::class.java)
                                .exportProjectLeaveData(
                                        it,
                                        pid,
                                        null,
                                        startTimestamp,
                                        endTimestamp
                                )
                    }
                    .flatMap {
                        if (!it.success()) {
                            throw BusinessException(it.code, it.msg)
                        }
                        if (null == it.data?.filename || null == it.data?.url) {
                            throw BusinessException(-1, "导出失败")
                        }
                        downloadExportFile(it.data?.filename!!, it.data?.url!!)
                    }

    /**
     * Downloads url and writes the body to the export file named after filename; emits its
     * absolute path. A missing filename fails like a failed file creation.
     */
    fun downloadExportFile(filename: String?, url: String): Observable<String> =
            ApiManager.getAnnotationApiService(NotInterceptorOfCommon::class.java)
                    .download(url)
                    .map { body ->
                        val file = createExportFile(filename.orEmpty())
                        // The file is created inside map, only after the body arrives; use closes
                        // both the file stream and the body even if copying throws.
                        FileOutputStream(file).use { stream ->
                            body.use { it.byteStream().copyTo(stream) }
                        }
                        file.absolutePath
                    }

    /**
     * A null from makeFileWithPath fails with code -1, the same as a rejected name.
     */
    private fun createExportFile(filename: String) =
            File(FileUtils.makeFileWithPath(FileUtils.FILE_EXCEL, exportFileName(filename))
                    ?: throw BusinessException(-1, "创建文件失败"))

    /**
     * Keeps only the last path segment, so "a/b/report.xlsx" becomes "report.xlsx".
     */
    private fun exportFileName(filename: String): String {
        val name = File(filename).name
        // These values name no file; a null filename becomes "" upstream and is rejected here.
        if (name.isEmpty() || name == "." || name == "..") {
            throw BusinessException(-1, "创建文件失败")
        }
        return name
    }
}
