package com.obvimex.chimp.data.api.model.community;

import com.obvimex.chimp.data.api.model.PaginatedResponse;

import java.util.List;

/**
 * One page of replies, with the seeds they answer.
 */
public class CaptureReplyFeedResponse extends PaginatedResponse {
    /**
     * One page of replies; the paging fields come from PaginatedResponse.
     */
    public List<CaptureReply> captureReplies;
    public List<CaptureSeed> captureSeeds;
}
