/*
 * Creates a room from a local cover image and a name by compressing the image, uploading it to
 * object storage, and then sending the returned URL with the name to the room HTTP service. All
 * steps run in one coroutine on viewModelScope. Results reach observers through createRoomResult,
 * and a success pairs the new room id with the cover URL.
 */
package com.lanlatix.weparty.room.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import platform.ApiResult as Rlt

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.imageselect.util.compressImage

import app.room.stats.mapServerError

import kotlinx.coroutines.launch

import room.protocol.CreateRoomReq

import app.billing.room.RoomHttpService

class RoomCreateViewModel : BaseViewModel() {

    val createRoomResult: LiveData<Rlt<Pair<Long, String>>> = MutableLiveData()

    private val roomHttpService by lazy { App.instance.networkService.getService(RoomHttpService::class.java) }

    fun createRoom(roomCoverPath: String, roomName: String) {
        viewModelScope.launch {
            // Compresses with arguments 360, 360, 100, 50; a compression failure is forwarded
            // unchanged and ends the coroutine before any upload.
            val compressResult = roomCoverPath.compressImage(360, 360, 100, 50)
            if (compressResult is Rlt.Failure) {
                AppLogger.logPayloadTrace("tag_room_create", "updateRoomCover, compress failed, filePath:$roomCoverPath", compressResult)
                createRoomResult.send(compressResult)
                return@launch
            }
            val compressFile = (compressResult as Rlt.Success).data
            // isTempFile is true only when compression wrote to a different path, so the caller's
            // original file is not marked temporary.
            val uploadResult = App.instance.ossService.upload(
                UploadFile.LocalFile(
                    compressFile.path,
                    UploadFile.FileType.IMAGE,
                    isPublic = true,
                    isEncrypted = false,
                    isTempFile = roomCoverPath != compressFile.path
                )
            )
            if (uploadResult is Rlt.Success) {
                val urlAfterUpload = uploadResult.data
                val result = roomHttpService.createRoom(CreateRoomReq(roomName, urlAfterUpload))
                if (result is Rlt.Success) {
                    // The response's data is asserted non-null, so a null here throws inside the
                    // coroutine.
                    val data = result.data.data!!
                    createRoomResult.send(Rlt.Success(data.roomId to urlAfterUpload))
                } else if (result is Rlt.Failure) {
                    val res = result.error
                    // The mapped server error gets the uploaded URL as its data, so observers
                    // still learn which cover was uploaded.
                    mapServerError(res).apply {
                        this.data = urlAfterUpload
                    }.let {
                        createRoomResult.send(Rlt.Failure(it))
                    }
                }
            } else if (uploadResult is Rlt.Failure) {
                createRoomResult.send(uploadResult)
            }
        }
    }
}
