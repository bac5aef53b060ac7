/*
 * Checks that event lookups fill in source and service names from SERV_SERVICE rows. The test data
 * is inserted through JdbcTemplate.
 */
package com.lc.ibps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.repository.EventRepository;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class EventRepositoryTest {
	@Autowired
	EventRepository eventRepository;
	@Autowired
	JdbcTemplate jdbc;

	@Test
	void findsEventsWithSourceAndServiceNames() {
		// Service s1 has key crm and name CRM; s2 has key erp and name ERP.
		jdbc.update("INSERT INTO SERV_SERVICE VALUES ('s1','crm','CRM'),('s2','erp','ERP')");
		// Event e4's source, gone, matches no service, so its source name must stay null.
		jdbc.update("INSERT INTO SERV_EVENT VALUES ('e1','created','before','s1','s2'),('e2','deleted','after','s1','s2'),"
				+ "('e3','synced','before','s2','s1'),('e4','orphan','after','gone','s2')");
		assertEquals(List.of("e1:CRM:ERP"), names(List.of(eventRepository.get("e1"))));
		// Key erp resolves to s2, so e1, e2 and e4 match, while e3, whose service is s1, does not.
		assertEquals(List.of("e1:CRM:ERP", "e2:CRM:ERP", "e4:null:ERP"), names(eventRepository.findByServiceKey("erp")));
		assertEquals(List.of("e2:CRM:ERP", "e4:null:ERP"), names(eventRepository.findByServiceKey("erp", "after")));
		assertEquals(List.of("e1:CRM:ERP", "e2:CRM:ERP"), names(eventRepository.findBySourceId("s1")));
		assertEquals(List.of("e1:CRM:ERP"), names(eventRepository.findBySourceId("s1", "before")));
		// Matches s1 as either source or service, which is why e3 is included.
		assertEquals(List.of("e1:CRM:ERP", "e2:CRM:ERP", "e3:ERP:CRM"), names(eventRepository.findByServiceId("s1")));
	}

	private static List<String> names(List<EventPo> events) {
		// Sorting makes the assertions independent of row order; a null name prints as null.
		return events.stream().map(e -> e.getId() + ":" + e.getSourceName() + ":" + e.getServiceName()).sorted().toList();
	}
}
